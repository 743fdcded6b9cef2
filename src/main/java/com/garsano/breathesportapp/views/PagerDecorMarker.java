/*
 * Declares no methods; it only marks the types that implement it.
 */
package com.garsano.breathesportapp.views;

interface PagerDecorMarker {
}
