/*
 * Lists the sport categories, with HOME and MANAGE as entries beside them.
 */
package com.garsano.breathesportapp.utils;

public enum  Sports {
    HOME,
    FOOTBALL,
    F1,
    CRICKET,
    RUGBY,
    TENNIS,
    GOLF,
    OTHER,
    MANAGE
}
