/*
 * Declares an empty final class with no members.
 */
package com.garsano.breathesportapp;

public final class AppUtils {

}
