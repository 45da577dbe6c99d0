/*
 * Turns the scan engine's own file logging on and off to match the troubleshooting logger. start
 * gathers the log level and file count from the storage manager, a fixed per-file size and the
 * troubleshooting log directory, then passes them to the engine's startLog; stop calls stopLog. A
 * static flag shared by both keeps startLog from running twice between stops, and engine errors
 * are only traced, never thrown.
 */
package com.zenrivio.mcs.logger;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.debug.TroubleShootingLogger;
import com.zenrivio.dsf.threat.storage.VSMStorageManager;
import com.zenrivio.dsf.threat.storage.VSMStorageProvider;
import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.engine.McsScanEngine;

public class VSMLogger {
    private static final String logTag = VSMLogger.class.getName();
    /**
     * Set only after startLog returns without error and cleared by every stop, so a failed or
     * skipped start leaves it false and the next start tries again.
     */
    private static boolean loggingStarted = false;

    private static String getLogDirPath(Context context) {
        return TroubleShootingLogger.getLogDir(context) + '/';
    }

    private static void startEngineLog(int logFileSizeLimit, int logFileCountLimit, @NonNull String logDirPath, int logLevel) {
        try {
            if (Tracer.isLoggable(logTag, Log.DEBUG)) {
                Tracer.d(logTag, "DL, start logging to files for Mcs...");
            }
            if (McsScanEngine.getInstance().getMcsEngine() != null && !loggingStarted) {
                McsScanEngine.getInstance().getMcsEngine().startLog(logFileSizeLimit, logFileCountLimit, logDirPath, logLevel);
                loggingStarted = true;
            }
        } catch (McsException e) {
            if (Tracer.isLoggable(logTag, Log.DEBUG)) {
                Tracer.d(logTag, "DL, start logging to Mcs Error: " + e.getMessage());
            }
        }
    }

    private static void startEngineLogForContext(Context context, int logLevel) {
        VSMStorageManager vsmStorageManager = (VSMStorageManager) VSMStorageProvider.getInstance();
        int logFileCountLimit = vsmStorageManager.getLogFileCount();
        // 1024 * 1024 = 1048576 is passed as the per-file size limit whatever the storage settings
        // say.
        int logFileSizeLimit = 1024 * 1024;
        String logDirPath = getLogDirPath(context);
        startEngineLog(logFileSizeLimit, logFileCountLimit, logDirPath, logLevel);
    }

    public static void start(Context context) {
        if (TroubleShootingLogger.isRunning() && context != null) {
            VSMStorageManager vsmStorageManager = (VSMStorageManager) VSMStorageProvider.getInstance();
            int logLevel = vsmStorageManager.getLogLevel();
            startEngineLogForContext(context, logLevel);
        }
    }

    public static void stop() {
        try {
            if (Tracer.isLoggable(logTag, Log.DEBUG)) {
                Tracer.d(logTag, "DL, stop logging to Mcs...");
            }
            if (McsScanEngine.getInstance().getMcsEngine() != null) {
                McsScanEngine.getInstance().getMcsEngine().stopLog();
            }
        } catch (McsException e1) {
            if (Tracer.isLoggable(logTag, Log.DEBUG)) {
                Tracer.d(logTag, "DL, stop logging to Mcs Error: " + e1.getMessage());
            }
        } finally {
            // Cleared even when there is no engine or stopLog threw, so a later start is never
            // blocked by a stale flag.
            loggingStarted = false;
        }
    }

}
