package com.garsano.breathesportapp.backend;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Edits the values of one entry: writes go to dirty files until commit publishes them. */
public final class CacheEditor {
    final DiskLruCache cache;
    final CacheEntry entry;
    boolean hasErrors;

    CacheEditor(DiskLruCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /** A stream for the value at index. Write errors do not throw; they make commit drop the entry. */
    public OutputStream newOutputStream(int index) throws IOException {
        cache.directory.mkdirs();
        return new FlagOnErrorOutputStream(this, new FileOutputStream(entry.getDirtyFile(index)));
    }

    /** Publishes the written values, or removes the entry if a write failed. */
    public void commit() throws IOException {
        if (hasErrors) {
            cache.completeEdit(this, false);
            cache.remove(entry.key);
        } else {
            cache.completeEdit(this, true);
        }
    }

    /** Drops the written values; the entry keeps its previous values. */
    public void abort() throws IOException {
        cache.completeEdit(this, false);
    }
}
