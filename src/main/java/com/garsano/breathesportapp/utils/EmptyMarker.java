/*
 * Declares an empty class with no fields or methods.
 */
package com.garsano.breathesportapp.utils;

class EmptyMarker {
}
