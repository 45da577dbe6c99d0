package com.zenrivio.bp.messaging.internal.logging;

import android.util.Log;

/**
 * The Class DebugLogger.
 */
public class DebugLogger implements Logger {

    /** The debuggable. */
    private static volatile boolean debuggable;

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);

    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);

    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);

    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);

    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);

    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);

    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);

    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);

    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    /**
     * Every new instance resets the shared static flag to false, turning off verbose output for
     * all instances until setDebuggable is called again.
     */
    public DebugLogger() {
        setDebuggable(false);
    }

    /**
     * Sets the debuggable.
     *
     * @param debuggable the new debuggable
     */
    public static void setDebuggable(boolean debuggable) {
        // Static and volatile, so one call changes logging for every DebugLogger on every thread.
        DebugLogger.debuggable = debuggable;
    }

    /** Whether the messaging logs are on; the file logger follows the same flag. */
    static boolean isDebuggable() {
        return debuggable;
    }

    // When not debuggable, only ASSERT-level messages are logged
    @Override
    public boolean isLoggable(String tag, int level) {
        // Log.ASSERT is the highest Android priority, so with debuggable false only ASSERT-level
        // output passes; the level methods in this class never log when it is false.
        return debuggable || Log.ASSERT <= level;
    }

    /**
     * Log.
     *
     * @param priority the priority
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    protected void log(int priority, String tag, String msg, Throwable tr) {
        if (isLoggable(tag, priority)) {
            // A throwable's stack trace is appended on a new line after the message.
            Log.println(priority, tag, tr != null ? msg + "\n" + Log.getStackTraceString(tr) : msg);
        }
    }
}
