/*
 * Wraps an output stream so that a failed write, flush or close sets hasErrors on the owning
 * CacheEditor instead of throwing, leaving the editor to decide later.
 */
package com.garsano.breathesportapp.backend;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/* Passes writes through; a failed write marks the editor as having errors instead of throwing. */
class FlagOnErrorOutputStream extends FilterOutputStream {
    /**
     * The editor whose hasErrors flag records any failure on this stream.
     */
    final CacheEditor editor;

    FlagOnErrorOutputStream(CacheEditor editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    /**
     * Close failures are flagged too, so a write that fails only when flushed on close is still
     * noticed.
     */
    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }
}
