package com.garsano.breathesportapp.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a RingBuffer from its oldest item to its newest. The items are copied when the iterator
 * is made, by popping each one and pushing it back, which leaves the buffer's order as it was.
 */
class RingBufferIterator<Item> implements Iterator<Item> {
    final Item[] items;
    int next = 0;

    RingBufferIterator(RingBuffer<Item> buffer) {
        items = (Item[]) new Object[buffer.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = buffer.pop();
            buffer.push(items[i]);
        }
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public Item next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[next++];
    }
}
