package com.zenrivio.csp.libs.logger;

import java.util.Set;

/**.
 * Tracer class to log message with different levels
 *
 */
public class Tracer {
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;
    /**
     * Volatile plus the synchronized getter and setter let threads read the latest set without
     * locking while they iterate.
     */
    private static volatile Set<Logger> loggers;

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     */
    public static void d(String tag, String msg) {
        // A local copy is taken so a concurrent setLogger does not switch sets part way through
        // the loop.
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    // The one-argument variants append the calling thread's id; the Throwable
                    // variants below do not.
                    log.d(tag,  msg + "-Thread_Id is-" + Thread.currentThread().getId());
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     */
    public static void e(String tag, String msg) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.e(tag,  msg + "-Thread_Id is-" + Thread.currentThread().getId());
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     */
    public static void i(String tag, String msg) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.i(tag,  msg + "-Thread_Id is-" + Thread.currentThread().getId());
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     */
    public static void v(String tag, String msg) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.v(tag,  msg + "-Thread_Id is-" + Thread.currentThread().getId());
                }
            }
        }
    }
    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     */
    public static void w(String tag, String msg) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.w(tag,  msg + "-Thread_Id is-" + Thread.currentThread().getId());
                }
            }
        }
    }
    /**.
     * @param tag : tag
     * @param msg : message to be logged
     * @param tr  : throwable
     */
    public static void d(String tag, String msg, Throwable tr) {
        // Passes msg unchanged, so these entries carry no thread id.
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.d(tag, msg, tr);
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     * @param tr  : throwable
     */
    public static void e(String tag, String msg, Throwable tr) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.e(tag, msg, tr);
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     * @param tr  : throwable
     */
    public static void i(String tag, String msg, Throwable tr) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.i(tag,  msg, tr);
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     * @param tr  : throwable
     */
    public static void v(String tag, String msg, Throwable tr) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {
                    log.v(tag,  msg, tr);
                }
            }
        }
    }

    /**.
     * @param tag : Tag
     * @param msg : message to be logged
     * @param tr  : throwable
     */
    public static void w(String tag, String msg, Throwable tr) {
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null) {

                    log.w(tag,  msg, tr);
                }
            }
        }
    }

    private static boolean hasLoggers(Set<Logger> loggerSet) {
        return loggerSet != null && !loggerSet.isEmpty();
    }


    /**.
     * @return Logger Set
     */

    public static synchronized Set<Logger> getLogger() {
        // Returns the live set, not a copy; changes a caller makes to it affect all logging.
        return loggers;
    }

    /**.
     * This method check if logging is possible.
     *
     * @param tag : Tag
     * @param level : Log level
     * @return boolean : value
      */
    public static boolean isLoggable(String tag, int level) {
        // True if any installed logger accepts the level; false when none are installed.
        Set<Logger> loggerSet = getLogger();
        if (hasLoggers(loggerSet)) {
            for (Logger log : loggerSet) {
                if (log != null && log.isLoggable(tag, level)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**.
     * @param lgr : set of loggers
     */
    public static synchronized void setLogger(Set<Logger> lgr) {
        // The set is stored as given; a null or empty set turns off all Tracer output.
        loggers = lgr;
    }
}
