package com.zenrivio.csp.libs.logger;

/**
 * Logging contract the Tracer hands every message to: error, warning, info, debug and verbose
 * calls, each with an optional throwable.
 */
public interface Logger {
    /**
     * Lets callers skip building a message that would be dropped anyway.
     */
    boolean isLoggable(String tag, int level);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);
}
