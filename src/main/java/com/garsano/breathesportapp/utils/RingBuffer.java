/*
 * Fixed-capacity first-in first-out queue over an array with wrapping head and tail indexes; push
 * writes at tail and pop reads at head.
 */
package com.garsano.breathesportapp.utils;

import java.util.Iterator;

public class RingBuffer<Item> implements Iterable<Item> {

    Item[] items;
    int size = 0;

    private int head = 0;
    private int tail = 0;

    public RingBuffer(int i) {
        // The capacity is fixed here; the unchecked cast stores items in an Object array.
        items = (Item[])new Object[i];
    }

    public boolean isEmpty(){
        return size==0;
    }

    public int size(){
        return this.size;
    }

    public void push(Item o){

        // When full, the new item is dropped silently and the oldest is kept.
        if (size == items.length) {
            return;
        }else {
            items[tail] = o;
            // Wraps around: with capacity 4 and tail 3, the next tail is 0.
            tail = (tail + 1) % items.length;
            size++;
        }
    }

    public Item pop(){

        Item item = null;
        if (!isEmpty()) {
            item = items[head];
            // Clears the slot so the buffer no longer holds the popped item; an empty buffer
            // returns null instead.
            items[head] = null;
            size--;
            head = (head + 1) % items.length;
        }

        return item;

    }

    public Iterator<Item> iterator(){
        return new RingBufferIterator(this);
    }

}
