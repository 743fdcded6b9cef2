package com.garsano.breathesportapp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list read round and round: getNext returns the items in order and starts over after the last.
 */
public class EndlessStream<T> {
    final List<T> items = new ArrayList<T>();
    int nextItem = 0;

    public void append(T item) {
        items.add(item);
    }

    /**
     * Returns null while the stream is empty.
     */
    public T getNext() {
        if (items.isEmpty()) {
            return null;
        }
        T item = items.get(nextItem);
        nextItem = (nextItem + 1) % items.size();
        return item;
    }
}
