package com.zenrivio.sdk.vsm.debug;

/**
 * The VSMDebugger is the interface that tracing and debugging should support.
 */
public interface VSMDebugger {

	/**
	 * Start the logger for debugging.
	 *
	 */
	void startMcsEngineLogger();
	
	/**
	 * Stop the logger.
	 */
	void stopMcsEngineLogger();
	
	/**
	 * Start the tracer for trouble shooting.
	 * 
	 * @param tracer MCS Tracer implemented by App
	 */
	void startMcsEngineTracer(VSMMcsTracer tracer);
	
	/**
	 * Stops a previously initialized MCS tracer.
	 */
	void stopMcsEngineTracer();

	/**
	 * Implemented by the app to receive engine trace output; the level constants match
	 * android.util.Log values, so they can be passed straight to Log.
	 */
	public interface VSMMcsTracer {
		/**
		 * Tracer log level definitions mirroring Android Log levels
		 * @see android.util.Log
		 */
		public static final int VERBOSE = 2;
		/**
		 * Levels rise with severity, from VERBOSE at 2 to ERROR at 6, so a level can be compared
		 * with a threshold.
		 */
		public static final int DEBUG = 3;
		public static final int INFO = 4;
		public static final int WARN = 5;
		public static final int ERROR = 6;

		/**
		 * Checks to see whether or not a log for the specified tag is loggable
		 * at the specified level.
		 * @param tag Name of log tag
		 * @param level Log level specification
		 * @return true implies allow for logging, false otherwise
		 */
		boolean isLoggable(String tag, int level);

		/**
		 * Log message to trace of level Info
		 * 
		 * @param tag Log tag information
		 * @param msg Message text
		 */
		void i(String tag, String msg);

		/**
		 * Log message to trace of level Verbose
		 * 
		 * @param tag Log tag information
		 * @param msg Message text
		 */
		void v(String tag, String msg);

		/**
		 * Log message to trace of level Debug
		 * 
		 * @param tag Log tag information
		 * @param msg Message text
		 */
		void d(String tag, String msg);

		/**
		 * Log message to trace of level Warning
		 * 
		 * @param tag Log tag information
		 * @param msg Message text
		 */
		void w(String tag, String msg);

		/**
		 * Log message to trace of level Error
		 * 
		 * @param tag Log tag information
		 * @param msg Message text
		 */
		void e(String tag, String msg);

	}
}
