package com.zenrivio.mcs;

/**
 * The McsTracer interface defines the interface to be
 * implemented by the Tracers to support logging from MCS.
 * Tracer implementations must override isLoggable() method such that 
 * none of the provided APIs causes a log message to be passed to the underlying logger
 * when it isn't required
 */
public interface McsTracer {
	
	/**
	 * The levels reuse the android.util.Log constants, so they can be passed straight to the
	 * Android logger.
	 */
	static final int VERBOSE = android.util.Log.VERBOSE;
	static final int DEBUG = android.util.Log.DEBUG;
	
	static final int INFO = android.util.Log.INFO;
	static final int WARN = android.util.Log.WARN;
	
	static final int ERROR = android.util.Log.ERROR;
	
	void e(String msg, String tag);
	
	void w(String msg, String tag);
	
	void i(String msg, String tag);
	
	void d(String msg, String tag);
	
	void v(String msg, String tag);
	
	/**
	 * Checks the criteria for logging a message to the underlying  
	 * logging engine. Should <b>strictly</b> check the level:
	 * verbose, error etc & provide false for anything lower.
	 */
	boolean isLoggable(String tag, int level);
	
}
