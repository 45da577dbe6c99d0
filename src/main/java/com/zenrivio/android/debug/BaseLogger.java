package com.zenrivio.android.debug;

import android.util.Log;

/**
 * Base of the loggers: the Android-style calls (with optional format arguments and throwable)
 * all end in {@link #log(int, String, String, Throwable)} when {@link #isLoggable(String, int)}
 * lets the message through.
 */
public abstract class BaseLogger implements Logger {

    /**
     * Takes a configuration value of the logger; ignored unless a logger knows the key.
     */
    public void config(String key, String value) {
    }

    /**
     * Switches the logger on or off.
     */
    public abstract void enable(boolean enable);

    /**
     * Whether a message of the given tag and priority would be logged.
     */
    public boolean isLoggable(String tag, int priority) {
        return true;
    }

    /**
     * Writes one message.
     */
    protected abstract void log(int priority, String tag, String message, Throwable t);

    public void d(String tag, String message) {
        d(tag, message, new Object[0]);
    }

    public void e(String tag, String message) {
        e(tag, message, new Object[0]);
    }

    public void i(String tag, String message) {
        i(tag, message, new Object[0]);
    }

    public void v(String tag, String message) {
        v(tag, message, new Object[0]);
    }

    public void w(String tag, String message) {
        w(tag, message, new Object[0]);
    }

    public void d(String tag, String message, Throwable t) {
        d(tag, t, message);
    }

    public void e(String tag, String message, Throwable t) {
        e(tag, t, message);
    }

    public void i(String tag, String message, Throwable t) {
        i(tag, t, message);
    }

    public void v(String tag, String message, Throwable t) {
        v(tag, t, message);
    }

    public void w(String tag, String message, Throwable t) {
        w(tag, t, message);
    }

    public void d(String tag, String message, Object... args) {
        prepareLog(Log.DEBUG, tag, null, message, args);
    }

    public void e(String tag, String message, Object... args) {
        prepareLog(Log.ERROR, tag, null, message, args);
    }

    public void i(String tag, String message, Object... args) {
        prepareLog(Log.INFO, tag, null, message, args);
    }

    public void v(String tag, String message, Object... args) {
        prepareLog(Log.VERBOSE, tag, null, message, args);
    }

    public void w(String tag, String message, Object... args) {
        prepareLog(Log.WARN, tag, null, message, args);
    }

    public void wtf(String tag, String message, Object... args) {
        prepareLog(Log.ASSERT, tag, null, message, args);
    }

    public void log(String tag, int priority, String message, Object... args) {
        prepareLog(priority, tag, null, message, args);
    }

    public void d(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.DEBUG, tag, t, message, args);
    }

    public void e(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, tag, t, message, args);
    }

    public void i(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.INFO, tag, t, message, args);
    }

    public void v(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.VERBOSE, tag, t, message, args);
    }

    public void w(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.WARN, tag, t, message, args);
    }

    public void wtf(String tag, Throwable t, String message, Object... args) {
        prepareLog(Log.ASSERT, tag, t, message, args);
    }

    public void log(String tag, int priority, Throwable t, String message, Object... args) {
        prepareLog(priority, tag, t, message, args);
    }

    public void d(String tag, Throwable t) {
        prepareLog(Log.DEBUG, tag, t, null);
    }

    public void e(String tag, Throwable t) {
        prepareLog(Log.ERROR, tag, t, null);
    }

    public void i(String tag, Throwable t) {
        prepareLog(Log.INFO, tag, t, null);
    }

    public void v(String tag, Throwable t) {
        prepareLog(Log.VERBOSE, tag, t, null);
    }

    public void w(String tag, Throwable t) {
        prepareLog(Log.WARN, tag, t, null);
    }

    public void wtf(String tag, Throwable t) {
        prepareLog(Log.ASSERT, tag, t, null);
    }

    public void log(String tag, int priority, Throwable t) {
        prepareLog(priority, tag, t, null);
    }

    private void prepareLog(int priority, String tag, Throwable t, String message, Object... args) {
        if (!isLoggable(tag, priority)) {
            return;
        }
        String text = message;
        if (text != null && args != null && args.length > 0) {
            text = String.format(text, args);
        }
        log(priority, tag, text == null ? "" : text, t);
    }
}
