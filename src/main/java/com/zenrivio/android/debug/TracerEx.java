package com.zenrivio.android.debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Like Tracer but keeps a logger per name; a name with no logger silently drops output.
 */
public final class TracerEx {

	@SuppressWarnings("unused")
	public static final int VERBOSE = 2;

	public static final int DEBUG = 3;

	public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

	/**
	 * A volatile variable: the loggers by name.
	 */
	private static volatile Map<String, Logger> loggers = new HashMap<String, Logger>();

	/**
	 * Output a debug info into a logger
	 * @param className
	 * @param message
	 */
	public static void d(String name, String className, String message) {
		// The first argument selects the logger; className is passed on as the tag.
		final Logger logger = getLogger(name);
		if (null != logger) {
			logger.d(className, message);
		}
	}

	/**
	 * Output a error info into a logger
	 * @param className
	 * @param message
	 */
	public static void e(String name, String className, String message) {
		final Logger logger = getLogger(name);
		if (null != logger) {
			logger.e(className, message);
		}
	}

	/**
	 * Output a information into a logger
	 * @param className
	 * @param message
	 */
	public static void i(String name, String className, String message) {
		final Logger logger = getLogger(name);
		if (null != logger) {
			logger.i(className, message);
		}
	}

	/**
	 * Output a verbose information into a logger
	 * @param className
	 * @param message
	 */
	public static void v(String name, String className, String message) {
		final Logger logger = getLogger(name);
		if (null != logger) {
			logger.v(className, message);
		}
	}

	/**
	 * Output a warning into a logger
	 * @param className
	 * @param message
	 */
	public static void w(String name, String className, String message) {
		final Logger logger = getLogger(name);
		if (null != logger) {
			logger.w(className, message);
		}
	}

    /**
     * Output a debug info into a logger
     * @param className
     * @param message
     * @param tr
     */
    public static void d(String name, String className, String message, Throwable tr) {
        final Logger logger = getLogger(name);
        if (null != logger) {
            logger.d(className, message, tr);
        }
    }

    /**
     * Output a error info into a logger
     * @param className
     * @param message
     * @param tr
     */
    public static void e(String name, String className, String message, Throwable tr) {
        final Logger logger = getLogger(name);
        if (null != logger) {
            logger.e(className, message, tr);
        }
    }

    /**
     * Output a information into a logger
     * @param className
     * @param message
     * @param tr
     */
    public static void i(String name, String className, String message, Throwable tr) {
        final Logger logger = getLogger(name);
        if (null != logger) {
            logger.i(className, message, tr);
        }
    }

    /**
     * Output a verbose information into a logger
     * @param className
     * @param message
     * @param tr
     */
    public static void v(String name, String className, String message, Throwable tr) {
        final Logger logger = getLogger(name);
        if (null != logger) {
            logger.v(className, message, tr);
        }
    }

    /**
     * Output a warning into a logger
     * @param className
     * @param message
     * @param tr
     */
    public static void w(String name, String className, String message, Throwable tr) {
        final Logger logger = getLogger(name);
        if (null != logger) {
            logger.w(className, message, tr);
        }
    }

	/**
	 * Gets current logger
	 * @return Logger
	 */
	public static synchronized Logger getLogger(String name) {
		return loggers.get(name);
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.android.debug.Logger#isLoggable(java.lang.String, int)
	 */
	public static boolean isLoggable(String name, String tag, int level) {
		final Logger logger = getLogger(name);
		return (null != logger) && logger.isLoggable(tag, level);
	}

	/**
	 * Gets whether a logger has been set for the specified name
	 * @param name
	 * @return true when a logger has been set, or else false
	 */
	public static synchronized boolean isLoggerSet(String name) {
		final Logger logger = getLogger(name);
		return null != logger;
	}

	/**
	 * Sets current logger
	 * @param logger
	 */
	public static synchronized void setLogger(String name, Logger logger) {
		loggers.put(name, logger);
	}

}
