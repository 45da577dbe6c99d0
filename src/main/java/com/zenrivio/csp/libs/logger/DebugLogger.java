package com.zenrivio.csp.libs.logger;

import android.util.Log;

/**.
 * Class to log messages for debugging
 *
 */
public class DebugLogger implements Logger {
    /**
     * Static, so every instance shares one switch; constructing a DebugLogger turns debug output
     * off for all of them.
     */
    private static volatile boolean enabled;

    /**.
     * Constructor of the Class
     */
    public DebugLogger() {
        // Because the flag is static, creating a new instance after init disables output that init
        // had enabled.
        setDebuggable(false);
    }

    /**.
     *
     * @param enabled: Enabling the debug log
     */
    public static void setDebuggable(boolean enabled) {
        DebugLogger.enabled = enabled;
    }

    @Override
    /**.
     * Overridden method to enable debug log
     *
     */
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }
    @Override
    /**.
     * Overridden method to enable error log
     *
     */
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);

    }

    @Override
    /**.
     * Overridden method to enable Info log
     *
     */
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    /**.
     * Overridden method to enable verbose log
     *
     */
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    /**.
     * Overridden method to enable warning log
     *
     */
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    /**.
     * Overridden method to enable debug log
     *
     */
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    /**.
     * Overridden method to enable error log
     *
     */
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    @Override
    /**.
     * Overridden method to enable Info log
     *
     */
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    @Override
    /**.
     * Overridden method to enable verbose log
     *
     */
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    @Override
    /**.
     * Overridden method to enable warning log
     *
     */
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    @Override
    /**.
     *  Overridden method
     *  to check any message should be logged or not
     */
    public boolean isLoggable(String tag, int level) {
        // When disabled, only levels at or above Log.ASSERT pass, so the d, e, i, v and w calls
        // here are all dropped.
        return enabled || Log.ASSERT <= level;
    }

    /**.
     * Log message internally in assigned file.
     *
     * @param level
     *            log level
     * @param tag
     *            String
     * @param msg
     *            The String
     * @param tr
     *            Throwable
     */
    protected void log(int level, String tag, String msg, Throwable tr) {
        if (!isLoggable(tag, level)) {
            return;
        }

        if (tr != null) {
            // The stack trace is appended to the message so it goes out in one println call.
            msg += "\n" + Log.getStackTraceString(tr);
        }
        Log.println(level, tag, msg);
    }
}
