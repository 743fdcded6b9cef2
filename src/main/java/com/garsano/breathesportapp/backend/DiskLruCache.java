/*
 * Stores values as files under keys within a byte budget. open replays the journal into lruEntries
 * and the running size, then writes a fresh journal. After that, get, edit, completeEdit (reached
 * through CacheEditor.commit and abort) and remove each append a line to it. An edit writes dirty
 * files that completeEdit renames to clean ones, and get reads only clean files, so readers see
 * only published values. get and completeEdit end with cleanUp, which evicts from the least
 * recently used end and compacts the journal.
 */
package com.garsano.breathesportapp.backend;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Size-bounded cache of files in one directory. Each key has valueCount files ("key.0", ...). The
 * "journal" file records every operation, one line each: "DIRTY key" (edit started), "CLEAN key
 * lengths..." (values published), "REMOVE key" and "READ key". Once the total size passes maxSize
 * the least recently used entries are deleted. Opening replays the journal and rewrites it compactly.
 */
public final class DiskLruCache {
    /**
     * The journal's first header line; readJournal also expects "1", appVersion, valueCount and an
     * empty line after it.
     */
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final Charset US_ASCII = Charset.forName("US-ASCII");
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    final File directory;
    final int valueCount;
    private final File journalFile;
    private final int appVersion;
    private final long maxSize;
    /**
     * Sum of the published lengths of all entries, kept current by completeEdit and remove and
     * compared with maxSize in cleanUp.
     */
    private long size;
    private Writer journalWriter;
    /** Access order: the first entry is the least recently used. */
    private final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<String, CacheEntry>(0, 0.75f, true);
    /**
     * Lines appended by get, completeEdit and remove since the last rebuild; rebuildJournal resets
     * it.
     */
    private int redundantOpCount;
    private long nextSequenceNumber;

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, "journal");
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        directory.mkdirs();
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
            } catch (IOException e) {
                // A corrupt journal: start again with an empty directory.
                cache.lruEntries.clear();
                cache.size = 0;
                File[] files = directory.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
        // Runs on every open, so a replayed journal shrinks to one line per entry and
        // journalWriter is opened.
        cache.rebuildJournal();
        return cache;
    }

    private void readJournal() throws IOException {
        StrictLineReader reader = new StrictLineReader(new FileInputStream(journalFile), US_ASCII);
        try {
            // Joined with commas, a valid header ends in a comma from its blank fifth line. A
            // cache opened with another appVersion or valueCount fails here, and open then wipes
            // the directory.
            String header = reader.readLine() + "," + reader.readLine() + "," + reader.readLine() + ","
                    + reader.readLine() + "," + reader.readLine();
            if (!header.equals(MAGIC + ",1," + appVersion + "," + valueCount + ",")) {
                throw new IOException("unexpected journal header: " + header);
            }
            try {
                while (true) {
                    // The loop ends only by an exception; an EOFException counts as the journal's
                    // end.
                    readJournalLine(reader.readLine());
                }
            } catch (EOFException endOfJournal) {
                // The end, or a last line cut off by a crash.
            }
        } finally {
            closeQuietly(reader);
        }
        // Entries whose last edit never finished are deleted; the others count towards the size.
        for (Iterator<CacheEntry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            CacheEntry entry = i.next();
            // With valueCount 2 and lengths 100 and 40, a finished entry adds 140 to size; an
            // entry still marked DIRTY has its clean and dirty files deleted instead.
            for (int t = 0; t < valueCount; t++) {
                if (entry.currentEditor == null) {
                    size += entry.lengths[t];
                } else {
                    entry.getCleanFile(t).delete();
                    entry.getDirtyFile(t).delete();
                }
            }
            if (entry.currentEditor != null) {
                i.remove();
            }
        }
    }

    private void readJournalLine(String line) throws IOException {
        // "CLEAN k 3 7" gives key k and lengths 3 and 7. A later line for a key overrides earlier
        // ones.
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        if (parts[0].equals(REMOVE) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }
        CacheEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key);
            lruEntries.put(key, entry);
        }
        // A DIRTY with no later CLEAN or REMOVE leaves an editor set, so readJournal discards the
        // entry. A READ changes only recency, through the access-ordered get above.
        if (parts[0].equals(CLEAN)) {
            entry.currentEditor = null;
            entry.setLengths(Arrays.copyOfRange(parts, 2, parts.length));
        } else if (parts[0].equals(DIRTY) && parts.length == 2) {
            entry.currentEditor = new CacheEditor(this, entry);
        } else if (!parts[0].equals(READ) || parts.length != 2) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Writes a journal holding only the current entries, replacing the old one. */
    private void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        // Written beside the journal and renamed over it, so a failure while writing leaves the
        // old journal in place.
        File journalFileTmp = new File(directory, "journal.tmp");
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), US_ASCII));
        try {
            writer.write(MAGIC + "\n1\n" + appVersion + "\n" + valueCount + "\n\n");
            for (CacheEntry entry : lruEntries.values()) {
                // An entry still being edited is written as DIRTY, so if its edit never completes
                // the next open deletes it.
                writer.write(entry.currentEditor != null ? DIRTY + ' ' + entry.key + '\n'
                        : CLEAN + ' ' + entry.key + entry.lengthsToString() + '\n');
            }
        } finally {
            writer.close();
        }
        if (!journalFileTmp.renameTo(journalFile)) {
            throw new IOException("cannot replace " + journalFile);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), US_ASCII));
        redundantOpCount = 0;
    }

    private void journalLine(String line) throws IOException {
        journalWriter.write(line + '\n');
        journalWriter.flush();
    }

    /** The published values of key, or null. The caller must close the snapshot. */
    public synchronized CacheSnapshot get(String key) throws IOException {
        CacheEntry entry = lruEntries.get(key);
        // A zombie comes from edit and has never been committed, so it has no published values.
        if (entry == null || entry.zombie) {
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            // A file was deleted behind the cache's back.
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        // The lruEntries.get above already made the key most recently used; the READ line keeps
        // that order across a reopen.
        redundantOpCount++;
        journalLine(READ + ' ' + key);
        cleanUp();
        return new CacheSnapshot(this, key, entry.sequenceNumber, ins, entry.lengths);
    }

    /** An editor for key, or null while another edit of it is in progress. */
    public synchronized CacheEditor edit(String key) throws IOException {
        CacheEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key);
            // Not readable until its first commit.
            entry.zombie = true;
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        entry.currentEditor = new CacheEditor(this, entry);
        journalLine(DIRTY + ' ' + key);
        return entry.currentEditor;
    }

    synchronized void completeEdit(CacheEditor editor, boolean success) throws IOException {
        CacheEntry entry = editor.entry;
        // An editor completes only once; afterwards currentEditor is null and a second call
        // throws.
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        // A first publish fails if any value file is missing: with valueCount 2, writing only
        // value 0 drops the entry. Later edits may replace just some values.
        for (int i = 0; i < valueCount && success && entry.zombie; i++) {
            // A first publish needs every value.
            success = entry.getDirtyFile(i).exists();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success && dirty.exists()) {
                File clean = entry.getCleanFile(i);
                clean.delete();
                dirty.renameTo(clean);
                // size moves by the difference: replacing a 100-byte value with 60 bytes lowers it
                // by 40.
                size += clean.length() - entry.lengths[i];
                entry.lengths[i] = clean.length();
            } else {
                dirty.delete();
            }
        }
        redundantOpCount++;
        entry.currentEditor = null;
        // A failed first edit removes the entry; a failed later edit still writes CLEAN, since the
        // old values remain.
        if (success || !entry.zombie) {
            entry.zombie = false;
            entry.sequenceNumber = nextSequenceNumber++;
            journalLine(CLEAN + ' ' + entry.key + entry.lengthsToString());
        } else {
            lruEntries.remove(entry.key);
            journalLine(REMOVE + ' ' + entry.key);
        }
        cleanUp();
    }

    public synchronized boolean remove(String key) throws IOException {
        CacheEntry entry = lruEntries.get(key);
        // An entry under edit is not removed; CacheEditor.commit calls completeEdit first, so the
        // editor is cleared by then.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            entry.getCleanFile(i).delete();
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        lruEntries.remove(key);
        journalLine(REMOVE + ' ' + key);
        return true;
    }

    /** Deletes least recently used entries down to maxSize and compacts a long journal. */
    private void cleanUp() throws IOException {
        // Works on a copy because remove changes the map. Keys come in access order, so eviction
        // starts with the least recently used and stops once size fits.
        for (String key : new ArrayList<String>(lruEntries.keySet())) {
            if (size <= maxSize) {
                break;
            }
            remove(key);
        }
        // Compacts once at least 2000 lines are redundant and they are no fewer than the live
        // entries.
        if (redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size()) {
            rebuildJournal();
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
