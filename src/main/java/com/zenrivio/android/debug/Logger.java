package com.zenrivio.android.debug;

/**
 * Android-style logging calls, optionally limited by tag and level (see
 * {@link #isLoggable(String, int)}).
 */
public interface Logger {
    boolean isLoggable(String tag, int priority);

    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);

    void d(String tag, String message, Throwable t);

    void e(String tag, String message, Throwable t);

    void i(String tag, String message, Throwable t);

    void v(String tag, String message, Throwable t);

    void w(String tag, String message, Throwable t);
}
