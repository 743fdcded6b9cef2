package com.garsano.breathesportapp.backend;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffered reader of '\n'-terminated lines for the cache journal. A last line without its '\n'
 * counts as cut off: readLine throws EOFException instead of returning it.
 */
class StrictLineReader implements Closeable {
    private final InputStream in;
    final Charset charset;
    private final byte[] buf = new byte[8192];
    private int pos;
    private int end;

    StrictLineReader(InputStream in, Charset charset) {
        this.in = in;
        this.charset = charset;
    }

    public String readLine() throws IOException {
        LineBuffer line = new LineBuffer(this, 80);
        while (true) {
            if (pos == end) {
                end = Math.max(in.read(buf, 0, buf.length), 0);
                pos = 0;
                if (end == 0) {
                    throw new EOFException();
                }
            }
            byte b = buf[pos++];
            if (b == '\n') {
                return line.toString();
            }
            line.write(b);
        }
    }

    @Override public void close() throws IOException {
        in.close();
    }
}
