/*
 * Extends the file logger with a runtime switch, a minimum priority and a tag set that decide
 * which messages are written; a message that passes goes both to the Android system log and,
 * through the superclass, to log files in a per-app directory on external storage. The
 * constructors differ only in file prefix (default "dbl") and in whether retention is given as a
 * file count (default 10) or a ClearPolicy. The settings are volatile fields or a copy-on-write
 * set, so config and enable can run on other threads while logging proceeds.
 */
package com.zenrivio.android.debug;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public class DebugLogger extends FileLogger {

    /**
     * Off by default, so only priority 7 and above is logged until enable(true) is called.
     */
    private volatile boolean enabled = false;
    private volatile int logLevel = Log.VERBOSE;
    /**
     * Tags allowed at any priority; while it is empty, every tag passes.
     */
    private final Set<String> tags = new CopyOnWriteArraySet<String>();

    /**
     * Constructor
     *
     * @param context
     */
    @RequiresPermission(conditional = true, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public DebugLogger(Context context) {
        super(getLogDir(context), "dbl", 10);
    }

    /**
     * Constructor
     *
     * @param context
     * @param policy
     */
    @RequiresPermission(conditional = true, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public DebugLogger(Context context, ClearPolicy policy) {
        super(getLogDir(context), "dbl", policy);
    }

    /**
     * Constructor
     *
     * @param context
     * @param prefix
     * @param maxFiles
     */
    @RequiresPermission(conditional = true, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public DebugLogger(Context context, String prefix, int maxFiles) {
        super(getLogDir(context), prefix, maxFiles);
    }

    /**
     * Constructor
     *
     * @param context
     * @param prefix
     * @param policy
     */
    @RequiresPermission(conditional = true, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public DebugLogger(Context context, String prefix, ClearPolicy policy) {
        super(getLogDir(context), prefix, policy);
    }

    /**
     * Prefers the app-specific external "log" directory; when getExternalFilesDir returns null it
     * falls back to a folder named after the package at the root of external storage.
     */
    private static String getLogDir(Context context) {
        File dir = context.getExternalFilesDir("log");
        if (null == dir) {
            dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        }
        return dir.getAbsolutePath();
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#config(java.lang.String, java.lang.String)
     */
    @Override
    public void config(String key, String value) {
        // LEVEL is matched case-insensitively but TAG only exactly; a non-numeric level is ignored
        // and the previous one kept, other keys are ignored, and an empty TAG value clears the set
        // so every tag passes again.
        if ("LEVEL".equalsIgnoreCase(key)) {
            try {
                logLevel = Integer.parseInt(value);
            } catch (Exception e) {
                // ignored
            }
        } else if ("TAG".equals(key)) {
            if (TextUtils.isEmpty(value)) {
                tags.clear();
            } else {
                tags.add(value);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#enable(boolean)
     */
    @Override
    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#isLoggable(java.lang.String, int)
     */
    @Override
    public boolean isLoggable(String tag, int priority) {
        // Priority 7 and above passes even when disabled. Otherwise, when enabled, a message
        // passes if it meets the level, if no tags are set, or if its tag is listed; e.g. level 5
        // with tags {"Net"}: priority 3 on "Net" passes, on "UI" it does not.
        if (7 <= priority) {
            return true;
        }
        return enabled && ((priority >= logLevel) || tags.isEmpty() || tags.contains(tag));
    }

    @Override
    protected void log(int priority, @NotNull String tag, @NotNull String msg,
                       Throwable tr) {
        // The gate is applied once here, so the superclass only receives accepted messages; the
        // stack trace is appended to the text for the system log, while the file logger gets the
        // throwable separately.
        if (isLoggable(tag, priority)) {
            Log.println(priority,
                    tag,
                    tr == null ? msg
                            : (msg + '\n' + Log.getStackTraceString(tr)));

            super.log(priority, tag, msg, tr);
        }
    }
}
