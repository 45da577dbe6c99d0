package com.zenrivio.csp.internal.base.logging;

public class Tracer {
	/** The logging level for VERBOSE log messages */
	public static final int VERBOSE = 2;

	/** The logging level for INFO log messages */
	public static final int INFO    = 4;

	/** The logging level for DEBUG log messages */
	public static final int DEBUG   = 3;

	/** The logging level for WARN log messages */
	public static final int WARN    = 5;

	/** The logging level for ERROR log messages */
	public static final int ERROR   = 6;


	/**
	 * Throwable variants pass the message unchanged; the two-argument variants append the calling
	 * thread id.
	 */
	public static void d(String tag, String msg, Throwable t) {
		Logger log = getLogger();
		if (null != log)
			log.d(tag, msg, t);
	}


	public static void d(String tag, String msg) {
		Logger log = getLogger();
		if (null != log)
			log.d(tag, msg+"-"+"Thread_Id is-"+Thread.currentThread().getId());
	}


	public static void e(String tag, String msg, Throwable t) {
		Logger log = getLogger();
		if (null != log)
			log.e(tag, msg, t);
	}


	public static void e(String tag, String msg) {
		Logger log = getLogger();
		if (null != log)
			log.e(tag, msg+"-"+"Thread_Id is-"+Thread.currentThread().getId());
	}


	public static void i(String tag, String msg, Throwable t) {
		Logger log = getLogger();
		if (null != log)
			log.i(tag, msg, t);
	}


	public static void i(String tag, String msg) {
		Logger log = getLogger();
		if (null != log)
			log.i(tag, msg+"-"+"Thread_Id is-"+Thread.currentThread().getId());
	}


	public static void v(String tag, String msg, Throwable t) {
		Logger log = getLogger();
		if (null != log)
			log.v(tag, msg, t);
	}


	public static void v(String tag, String msg) {
		Logger log = getLogger();
		if (null != log)
			log.v(tag, msg+"-"+"Thread_Id is-"+Thread.currentThread().getId());
	}


	public static void w(String tag, String msg, Throwable t) {
		Logger log = getLogger();
		if (null != log)
			log.w(tag, msg, t);
	}


	public static void w(String tag, String msg) {
		Logger log = getLogger();
		if (null != log)
			log.w(tag, msg+"-"+"Thread_Id is-"+Thread.currentThread().getId());
	}

	/**
	 * Retrieves the current logger configured for this environment.
	 *
	 * @return    a reference to the current logger or <code>null</code> if one 
	 *            does not exist.
	 */
	public synchronized static Logger getLogger() {
		// Reads are synchronized and the field is volatile, so a logger set on one thread is seen
		// by the next call on any thread.
		return logger;
	}

	/**
	 * Checks if the logger is enabled for the specified level.
	 * 
	 * @param     tag       The tag for this log statement
	 * @param     level     The level to check for file being logged.
	 *
	 * @return    Returns <code>true</code> if logging should occur and 
	 *            <code>false</code> otherwise.
	 */
	public static boolean isLoggable(String tag, int level) {
		// Reports false whenever no logger is installed, regardless of level.
		Logger log = getLogger();
		return (null != log && log.isLoggable(tag, level));
	}

	/**
	 * Sets the system logger to the specified logger.  This will be used
	 * until it is replaced or set to <code>null</code>.
	 */
	public synchronized static void setLogger(Logger instance) {
		// The built string is discarded, so this line has no effect on output.
		new StringBuilder().append("Setting logger :").append(instance);
		logger = instance;
	}

	// The global logger instance.
	private static volatile Logger logger = null;
}
