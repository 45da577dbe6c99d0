package com.zenrivio.android.debug;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logger based on Android system logger(Log)
 */
public class SystemLogger extends BaseLogger {

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#d(java.lang.String, java.lang.String)
     */
    @Override
    public void d(String className, String message) {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#e(java.lang.String, java.lang.String)
     */
    @Override
    public void e(String className, String message) {
        Log.e(className, message);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#i(java.lang.String, java.lang.String)
     */
    @Override
    public void i(String className, String message) {
        Log.i(className, message);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#v(java.lang.String, java.lang.String)
     */
    @Override
    public void v(String className, String message) {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#w(java.lang.String, java.lang.String)
     */
    @Override
    public void w(String className, String message) {
        Log.w(className, message);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#d(java.lang.String, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void d(String className, String message, Throwable t) {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#e(java.lang.String, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void e(String className, String message, Throwable t) {
        Log.e(className, message, t);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#i(java.lang.String, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void i(String className, String message, Throwable t) {
        Log.i(className, message, t);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#v(java.lang.String, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void v(String className, String message, Throwable t) {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.Logger#w(java.lang.String, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void w(String className, String message, Throwable t) {
        Log.w(className, message, t);
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#config(java.lang.String, java.lang.String)
     */
    @Override
    public void config(String key, String value) {

    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#enable(boolean)
     */
    @Override
    public void enable(boolean enabled) {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.debug.BaseLogger#isLoggable(java.lang.String, int)
     */
    @Override
    public boolean isLoggable(String tag, int priority) {
        return true;
    }

    /**
     * The throwable is not written by this path.
     */
    @Override
    protected void log(int priority, @NotNull String tag, @NotNull String msg,
                       @Nullable Throwable tr) {
        Log.println(priority, tag, msg);
    }
}
