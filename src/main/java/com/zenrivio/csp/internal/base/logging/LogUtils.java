package com.zenrivio.csp.internal.base.logging;

import android.content.Context;

import com.zenrivio.csp.internal.base.utils.FileUtils;
import com.zenrivio.solnovik.internal.constants.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * This class provides methods to setup the logging
 * 
 * 
 */
public class LogUtils {
	public static final int LOG = 1;

	public static final int WARNING = 2;

	public static final int ERROR = 4;

	/**
	 * Equals 7, the mask that enables every cloud logging level.
	 */
	public static final int LOG_FLAG_ALL = LOG | WARNING | ERROR;

	public static final String LOG_FLAG_FILE = "log.cfg";

	public static final String LOG_FLAG_TRUE = "C2CL0GG1NG";

	/**
	 * Provides the log file name with complete file path
	 * 
	 * @param context
	 *            - Invoking application's runtime context.
	 * @return log file path.
	 */
	public static final String getLogFilePath(Context context) {
		if (context == null) {
			return null;
		}
		return DebugLogger.getLogDir(context) + File.separatorChar
				+ DebugLogger.DEBUG_LOG_FILENAME + ".log";
	}

	/**
	 * Initializes and sets the logging subsystem based on the log flag file
	 * and the build configuration.
	 * 
	 * @param context
	 *            - Invoking application's runtime context.
	 */
	public static void init(Context context) {
		if (context == null) {
			return;
		}
		boolean logFlagFromFile = isLogEnabled(context);

		setLoggingFlag(context, logFlagFromFile, false);
	}

	/**
	 * A readable flag file decides alone; only if it is absent, unreadable or fails to read does
	 * BuildConfig.LOG_FLAG apply.
	 */
	public static boolean isLogEnabled(Context context) {
		boolean isLogEnable = false;

		if (context == null) {
			return isLogEnable;
		}

		String logDir = context.getFilesDir().toString();

		File root = new File(logDir);
		if (root.exists()) {
			File logFlagFile = new File(root, LOG_FLAG_FILE);
			if (FileUtils.isFileExist(context,logFlagFile)) {
				StringBuilder buffer = new StringBuilder();
				try (BufferedReader in = new BufferedReader(new FileReader(
							logFlagFile))) {
					String lineString;

					while ((lineString = in.readLine()) != null) {
						// Lines are trimmed and joined with no separator, so the marker split over
						// lines still matches.
						buffer.append(lineString.trim());
					}
					in.close();
					String finalString = buffer.toString().trim();
					// a readable flag file decides on its own
					return finalString != null && finalString.contentEquals(
								LOG_FLAG_TRUE);
				} catch (IOException e) {
					// On a read error the stream is closed and the build flag decides.
					e.printStackTrace();
				}
			}
		}
		// isLogEnable is always false here, so the result depends only on the build flag.
		return isLogEnable || (BuildConfig.LOG_FLAG != 0);
	}

	/**
	 * Setting required for logging.
	 * 
	 * @param flag
	 *            - whether logging is enabled
	 * @param resetValue
	 *            - overwrite an existing flag file
	 */
	public static void setLoggingFlag(Context context, boolean flag,
			boolean resetValue) {
		if (context == null) {
			return;
		}
		String logDir = context.getFilesDir().toString();
		File root = new File(logDir);
		if (!root.exists()) {
			root.mkdirs();
		}
		File logFlagFile = new File(root, LOG_FLAG_FILE);
		// An existing flag file is kept unless resetValue is true, so init never overwrites a
		// choice already on disk.
		if (!FileUtils.isFileExist(context,logFlagFile) || resetValue) {
			try (Writer out = new OutputStreamWriter(new FileOutputStream(
						logDir + File.separator + LOG_FLAG_FILE, false), "UTF-8")) {
				if (flag) {
					out.write(LOG_FLAG_TRUE);
				} else {
					// Any value other than the marker reads back as disabled, so writing "false"
					// turns logging off.
					out.write(String.valueOf(flag));
				}
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (flag) {
			// An existing logger is reused rather than replaced, keeping its open file state.
			if (Tracer.getLogger() == null) {
				DebugLogger debugLogger = new DebugLogger(context.getApplicationContext());
				Tracer.setLogger(debugLogger);
			}
		} else {
			// With no logger, every Tracer call becomes a no-op.
			Tracer.setLogger(null);
		}

		// Runs on both paths so the debug flag always matches the logging flag.
		DebugLogger.setDebuggable(context.getApplicationContext(), flag);
	}
}
