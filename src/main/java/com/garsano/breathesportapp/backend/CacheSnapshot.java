package com.garsano.breathesportapp.backend;

import java.io.Closeable;
import java.io.InputStream;

/** A snapshot of the values for an entry. */
    public final class CacheSnapshot implements Closeable {
        final DiskLruCache cache;
        private final String key;
        private final long sequenceNumber;
        private final InputStream[] inputStreams;
        private final long[] lengths;

        /**
         * The arrays are stored as given, not copied, so changes by the caller show through here.
         */
        CacheSnapshot(DiskLruCache cache,String key,long sequenceNumber, InputStream[] inputStreams,
                          long[] lengths) {
            this.cache = cache;
            this.key = key;
            this.sequenceNumber = sequenceNumber;
            this.inputStreams = inputStreams;
            this.lengths = lengths;
        }

        /** Returns the input stream for the value at the given index. */
        public InputStream getInputStream(int index) {
            // The index must lie within the array passed to the constructor, or
            // ArrayIndexOutOfBoundsException is thrown.
            return inputStreams[index];
        }

        /** Closes the input streams of this snapshot. */
        @Override public void close() {
            for (InputStream in : inputStreams) {
                DiskLruCache.closeQuietly(in);
            }
        }
    }
