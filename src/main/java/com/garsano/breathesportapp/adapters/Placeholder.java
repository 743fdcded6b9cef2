/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.garsano.breathesportapp.adapters;

class Placeholder {

}
