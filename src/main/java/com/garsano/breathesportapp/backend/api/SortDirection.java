/*
 * Sort order whose constant names are sent as query-parameter text.
 */
package com.garsano.breathesportapp.backend.api;

public enum SortDirection {
    Asc, Desc
}
