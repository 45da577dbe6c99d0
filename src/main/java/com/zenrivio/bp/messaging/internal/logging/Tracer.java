package com.zenrivio.bp.messaging.internal.logging;

import java.util.Set;

/**
 * The Class Tracer.
 */
public class Tracer {
    /** The Constant VERBOSE. */
    public static final int VERBOSE = 2;

    /** The Constant DEBUG. */
    public static final int DEBUG = 3;

    /** The Constant INFO. */
    public static final int INFO = 4;

    /** The Constant WARN. */
    public static final int WARN = 5;

    /** The Constant ERROR. */
    public static final int ERROR = 6;

    /** The loggers.*/
    private volatile static Set<Logger> loggers;

    /**
     * Debug.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void d(String tag, String msg) {
        // Reads the set once so a concurrent setLogger cannot swap it mid-loop; null or empty sets
        // log nothing.
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger) {
                    // The thread id is appended in the variants without a throwable; the throwable
                    // variants pass the message unchanged.
                    logger.d(tag, msg+"-Thread_Id is-"+Thread.currentThread().getId());
                }
            }
        }
    }

    /**
     * Error.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void e(String tag, String msg) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger) {
                    logger.e(tag, msg+"-Thread_Id is-"+Thread.currentThread().getId());
                }
            }
        }
    }

    /**
     * Info.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void i(String tag, String msg) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger) {
                    logger.i(tag, msg+"-Thread_Id is-"+Thread.currentThread().getId());
                }
            }
        }
    }

    /**
     * Verbose.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void v(String tag, String msg) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger) {
                    logger.v(tag, msg+"-Thread_Id is-"+Thread.currentThread().getId());
                }
            }
        }
    }

    /**
     * Warn.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void w(String tag, String msg) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger) {
                    logger.w(tag, msg+"-Thread_Id is-"+Thread.currentThread().getId());
                }
            }
        }
    }

    /**
     * Debug.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    public static void d(String tag, String msg, Throwable tr) {
        // Same snapshot pattern as above; null entries in the set are skipped.
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger)
                    logger.d(tag, msg, tr);
            }
        }
    }

    /**
     * Error.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    public static void e(String tag, String msg, Throwable tr) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger)
                    logger.e(tag, msg, tr);
            }
        }
    }

    /**
     * Info.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    public static void i(String tag, String msg, Throwable tr) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger)
                    logger.i(tag, msg, tr);
            }
        }
    }

    /**
     * Verbose.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    public static void v(String tag, String msg, Throwable tr) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger)
                    logger.v(tag, msg, tr);
            }
        }
    }

    /**
     * Warn.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr the tr
     */
    public static void w(String tag, String msg, Throwable tr) {
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger)
                    logger.w(tag, msg, tr);
            }
        }
    }

    /**
     * Checks if is nonempty.
     *
     * @param set the set
     * @return true, if is nonempty
     */
    private static boolean isNonEmpty(final Set<Logger> set) {
        // A null set means no loggers were ever installed, which is the normal state while logging
        // is disabled.
        return null != set && !set.isEmpty();
    }

    /**
     * Gets the logger.
     *
     * @return the logger
     */
    public static synchronized Set<Logger> getLogger() {
        // Synchronized as well as volatile, so callers always see the latest set passed to
        // setLogger.
        return loggers;
    }

    /**
     * Checks if is loggable.
     *
     * @param tag the tag
     * @param level the level
     * @return true, if is loggable
     */
    public static boolean isLoggable(String tag, int level) {
        // True if any installed logger accepts the level; false when none are installed.
        final Set<Logger> set = getLogger();
        if (isNonEmpty(set)) {
            for (Logger logger : set) {
                if (null != logger && logger.isLoggable(tag, level))
                    return true;
            }
        }
        return false;
    }

    /**
     * Sets the logger.
     *
     * @param set the new logger
     */
    public static synchronized void setLogger(Set<Logger> set) {
        // Stores the caller's set itself, so later changes to that set affect logging directly;
        // passing null disables all Tracer output.
        loggers = set;
    }

}
