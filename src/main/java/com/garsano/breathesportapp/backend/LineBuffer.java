package com.garsano.breathesportapp.backend;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Byte buffer for a single line; toString drops a trailing carriage return
 * and decodes with the reader's charset.
 */
    class LineBuffer extends ByteArrayOutputStream {
        final StrictLineReader reader;

        LineBuffer(StrictLineReader reader, int size) {
            super(size);
            this.reader = reader;
        }

        @Override public String toString() {
            // Strips one trailing '\r' so CRLF and LF lines decode alike, e.g. the bytes "ab\r"
            // give "ab".
            int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
            try {
                return new String(buf, 0, length, reader.charset.name());
            } catch (UnsupportedEncodingException e) {
                // The name comes from a Charset instance, so decoding by that name is expected to
                // succeed.
                throw new AssertionError(e);
            }
        }
    }
