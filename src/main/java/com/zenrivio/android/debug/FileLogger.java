package com.zenrivio.android.debug;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Logger that appends messages to one file a day, "&lt;prefix&gt;_yyyyMMdd.log" in its directory,
 * and removes old files as its {@link ClearPolicy} says.
 */
public class FileLogger extends BaseLogger {

    /**
     * How old log files are removed.
     */
    public enum ClearMode {
        /** Keep at most maxFileCount files. */
        MAX_FILE_COUNT,
        /** Keep files of the last maxDaysToKeep days, and at most maxFileCount files. */
        MAX_DAYS_TO_KEEP
    }

    /**
     * Retention of the log files; a value of -1 is not used.
     */
    public static class ClearPolicy {
        public final ClearMode mode;
        public final int maxFileCount;
        public final int maxDaysToKeep;
        public final int maxFileSizeMb;

        public ClearPolicy(ClearMode mode, int maxFileCount, int maxDaysToKeep) {
            this(mode, maxFileCount, maxDaysToKeep, -1);
        }

        public ClearPolicy(ClearMode mode, int maxFileCount, int maxDaysToKeep, int maxFileSizeMb) {
            this.mode = mode;
            this.maxFileCount = maxFileCount;
            this.maxDaysToKeep = maxDaysToKeep;
            this.maxFileSizeMb = maxFileSizeMb;
        }

        @Override
        public String toString() {
            return "ClearPolicy{mode=" + mode + ", maxFileCount=" + maxFileCount + ", maxDaysToKeep="
                    + maxDaysToKeep + ", maxFileSizeMb=" + maxFileSizeMb + "}";
        }
    }

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final String dir;
    private final String prefix;
    private volatile ClearPolicy policy;
    private volatile boolean enabled = true;
    private volatile boolean closed = false;
    private String currentName = null;

    public FileLogger(String dir, String prefix, int maxFiles) {
        this(dir, prefix, new ClearPolicy(ClearMode.MAX_FILE_COUNT, maxFiles, -1));
    }

    public FileLogger(String dir, String prefix, ClearPolicy policy) {
        this.dir = dir;
        this.prefix = prefix;
        this.policy = policy;
    }

    /**
     * Changes the retention and applies it to the files already written.
     */
    public synchronized void applyClearPolicy(ClearPolicy policy) {
        this.policy = policy;
        clearOldFiles();
    }

    public ClearPolicy getClearPolicy() {
        return policy;
    }

    @Override
    public void enable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        return enabled && !closed;
    }

    /**
     * Stops writing: messages logged afterwards are dropped.
     */
    public void close() {
        closed = true;
    }

    /**
     * Opens the stream that a log entry is written to; subclasses may wrap it.
     */
    protected OutputStream getLogStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file, true);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        final StringBuilder line = new StringBuilder()
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                .append(' ').append(priority).append('/').append(tag).append(": ").append(message);
        if (t != null) {
            line.append('\n').append(Log.getStackTraceString(t));
        }
        line.append('\n');
        synchronized (this) {
            if (closed) {
                return;
            }
            final File folder = new File(dir);
            if (!folder.exists() && !folder.mkdirs()) {
                return;
            }
            final String name = prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
            boolean clear = false;
            if (!name.equals(currentName)) {
                currentName = name;
                clear = true;
            }
            File file = new File(folder, name);
            final ClearPolicy current = policy;
            if (current != null && current.maxFileSizeMb > 0
                    && file.length() > current.maxFileSizeMb * 1024L * 1024L) {
                file.renameTo(new File(folder, prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date()) + ".log"));
                clear = true;
                file = new File(folder, name);
            }
            OutputStream os = null;
            try {
                os = getLogStream(file);
                if (os != null) {
                    os.write(line.toString().getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            } catch (Exception e) {
                // A log that cannot be written, or whose stream cannot be opened, is dropped.
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
            if (clear) {
                clearOldFiles();
            }
        }
    }

    private void clearOldFiles() {
        final ClearPolicy current = policy;
        final File[] files = new File(dir).listFiles((d, n) -> n.startsWith(prefix + "_") && n.endsWith(".log"));
        if (current == null || files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        final long now = System.currentTimeMillis();
        for (int i = 0; i < files.length; i++) {
            final boolean tooMany = current.maxFileCount > 0 && i >= current.maxFileCount;
            final boolean tooOld = current.mode == ClearMode.MAX_DAYS_TO_KEEP && current.maxDaysToKeep > 0
                    && now - files[i].lastModified() > current.maxDaysToKeep * DAY_MS;
            if (tooMany || tooOld) {
                files[i].delete();
            }
        }
    }
}
