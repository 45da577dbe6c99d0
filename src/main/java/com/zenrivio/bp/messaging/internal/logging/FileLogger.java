package com.zenrivio.bp.messaging.internal.logging;

import android.util.Log;

/**
 * The core's file logger for the messaging logs: it writes only while they are on (DebugLogger's
 * flag), and at assert level always.
 */
public class FileLogger extends com.zenrivio.csp.internal.base.logging.FileLogger implements Logger {

    public FileLogger(String logDir, String fileName, int retainingFiles) {
        super(logDir, fileName, retainingFiles);
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        return DebugLogger.isDebuggable() || Log.ASSERT <= level;
    }
}
