package com.garsano.breathesportapp.backend.api;

/**
 * Sort keys whose constant names go into the comments request's order parameter.
 */
public enum SortField {
    Date, Popularity, Sharing
}
