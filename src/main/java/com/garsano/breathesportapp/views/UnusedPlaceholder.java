/*
 * An empty package-private class that declares no fields, methods or constructors of its own.
 */
package com.garsano.breathesportapp.views;

class UnusedPlaceholder {
}
