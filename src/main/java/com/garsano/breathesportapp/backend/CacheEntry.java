/*
 * Holds the bookkeeping for one key of a DiskLruCache: one recorded length per value slot, and the
 * clean and temporary file names for each slot in the cache directory.
 */
package com.garsano.breathesportapp.backend;

import java.io.File;
import java.io.IOException;

final class CacheEntry {
        final DiskLruCache cache;
        final String key;
        /**
         * One length per value slot, sized from the cache's valueCount when the entry is created.
         */
        final long[] lengths;

        boolean zombie;

        CacheEditor currentEditor;

        long sequenceNumber;

        CacheEntry(DiskLruCache cache, String key) {
            this.cache = cache;
            this.key = key;
            this.lengths = new long[cache.valueCount];
        }

        /**
         * Each length is preceded by a space, so lengths {10, 20} give " 10 20".
         */
        public String lengthsToString() {
            StringBuilder result = new StringBuilder();
            for (long size : lengths) {
                result.append(' ').append(size);
            }
            return result.toString();
        }

        /** Set lengths using decimal numbers like "10123". */
        void setLengths(String[] strings) throws IOException {
            // The count must match valueCount exactly; a short or long array is rejected before
            // any parsing.
            if (strings.length != cache.valueCount) {
                throw invalidLengths(strings);
            }

            try {
                for (int i = 0; i < strings.length; i++) {
                    lengths[i] = Long.parseLong(strings[i]);
                }
            } catch (NumberFormatException e) {
                throw invalidLengths(strings);
            }
        }

        private IOException invalidLengths(String[] strings) throws IOException {
            throw new IOException("unexpected journal line: " + java.util.Arrays.toString(strings));
        }

        public File getCleanFile(int i) {
            // Key "abc" and index 0 give "abc.0" inside the cache directory.
            return new File(cache.directory, key + "." + i);
        }

        public File getDirtyFile(int i) {
            // The same slot with a ".tmp" suffix, for example "abc.0.tmp".
            return new File(cache.directory, key + "." + i + ".tmp");
        }
    }
