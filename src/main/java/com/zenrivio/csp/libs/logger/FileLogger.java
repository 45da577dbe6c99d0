package com.zenrivio.csp.libs.logger;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger that appends every message to "<fileName>.log" in the log folder. When the file grows
 * past MAX_FILE_SIZE it is moved to "<fileName>.1.log" (and so on up to retainingFiles), the
 * oldest being dropped.
 */
public class FileLogger implements Logger {

    private static final long MAX_FILE_SIZE = 1024L * 1024L;

    private final String logDir;
    private final String fileName;
    private final int retainingFiles;

    public FileLogger(String logDir, String fileName, int retainingFiles) {
        this.logDir = logDir;
        this.fileName = fileName;
        this.retainingFiles = retainingFiles;
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        return true;
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    /**
     * Writes one line to the log file when {@link #isLoggable(String, int)} lets it through.
     */
    protected void log(int level, String tag, String msg, Throwable tr) {
        if (!isLoggable(tag, level)) {
            return;
        }
        StringBuilder line = new StringBuilder()
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                .append(' ').append(level).append('/').append(tag).append(": ").append(msg);
        if (tr != null) {
            line.append('\n').append(Log.getStackTraceString(tr));
        }
        line.append('\n');
        synchronized (this) {
            try {
                File dir = new File(logDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName + ".log");
                if (file.length() > MAX_FILE_SIZE) {
                    roll(dir);
                }
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
                    writer.write(line.toString());
                }
            } catch (Exception e) {
                // A log that cannot be written is dropped.
            }
        }
    }

    private void roll(File dir) {
        for (int index = retainingFiles - 1; index >= 0; index--) {
            File from = new File(dir, index == 0 ? fileName + ".log" : fileName + "." + index + ".log");
            if (!from.exists()) {
                continue;
            }
            if (index + 1 >= retainingFiles) {
                from.delete();
            } else {
                from.renameTo(new File(dir, fileName + "." + (index + 1) + ".log"));
            }
        }
    }
}
