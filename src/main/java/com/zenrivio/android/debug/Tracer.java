package com.zenrivio.android.debug;

/**
 * Utilities for logging. <br>
 */
@Deprecated
public final class Tracer {

	/**
	 * Levels match the values of android.util.Log priorities.
	 */
	@SuppressWarnings("unused")
	public static final int VERBOSE = 2;

	public static final int DEBUG = 3;

	public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

	/**
	 * A volatile variable: the current logger.
	 */
	private static volatile BaseLogger logger = null;

	/**
	 * Output a debug info into a logger
	 * @param className
	 * @param message
	 */
	public static void d(String className, String message) {
		// Reads the logger once per call, so a concurrent setLogger cannot swap it mid-call.
		final BaseLogger logger = getLogger();
		if (null != logger) {
			logger.d(className, message);
		}
	}

	/**
	 * Output a error info into a logger
	 * @param className
	 * @param message
	 */
	public static void e(String className, String message) {
		final BaseLogger logger = getLogger();
		if (null != logger) {
			logger.e(className, message);
		}
	}

	/**
	 * Output a information into a logger
	 * @param className
	 * @param message
	 */
	public static void i(String className, String message) {
		final BaseLogger logger = getLogger();
		if (null != logger) {
			logger.i(className, message);
		}
	}

	/**
	 * Output a verbose information into a logger
	 * @param className
	 * @param message
	 */
	public static void v(String className, String message) {
		final BaseLogger logger = getLogger();
		if (null != logger) {
			logger.v(className, message);
		}
	}

	/**
	 * Output a warning into a logger
	 * @param className
	 * @param message
	 */
	public static void w(String className, String message) {
		final BaseLogger logger = getLogger();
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
    public static void d(String className, String message, Throwable tr) {
        final BaseLogger logger = getLogger();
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
    public static void e(String className, String message, Throwable tr) {
        final BaseLogger logger = getLogger();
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
    public static void i(String className, String message, Throwable tr) {
        final BaseLogger logger = getLogger();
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
    public static void v(String className, String message, Throwable tr) {
        final BaseLogger logger = getLogger();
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
    public static void w(String className, String message, Throwable tr) {
        final BaseLogger logger = getLogger();
        if (null != logger) {
            logger.w(className, message, tr);
        }
    }

	/**
	 * Gets current logger
	 * @return BaseLogger
	 */
	public static synchronized BaseLogger getLogger() {
		return logger;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.android.debug.Logger#isLoggable(java.lang.String, int)
	 */
	public static boolean isLoggable(String tag, int level) {
		final BaseLogger logger = getLogger();
		return (null != logger) && logger.isLoggable(tag, level);
	}

	/**
	 * Sets current logger
	 * @param logger
	 */
	public static synchronized void setLogger(BaseLogger logger) {
		Tracer.logger = logger;
	}

}
