package com.garsano.breathesportapp.utils;

/**
 * The kinds of content whose views are tracked; analytics use the names.
 */
public enum ContentView {
    Event, Topic, Post
}
