package com.zenrivio.csp.libs.logger;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**.
 * This class is utility class for Logger
 *
 */
public class LogUtils {
    public static final String DEBUG_LOG_FILENAME = "CspUtilitiesLogger";
    public static final String LOG_FLAG_KEY = "logflagkey";

    private static String getLogFileName(Context context) {

        String logFileName = DEBUG_LOG_FILENAME;
        if (context != null) {
            try {
                // A file name saved earlier through setLogFileName overrides the default; the same
                // constant serves as both the key and the default.
                logFileName = LoggerSharedPrefs.getValue(context, DEBUG_LOG_FILENAME, DEBUG_LOG_FILENAME);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return logFileName;
    }

    /**
     * @param context
     *            Context to fetch log dir based on application package name
     * @return The log directory name
     */
    public static final String getLogDir(Context context) {
        // The directory sits on external storage under the package name; context must not be null.
        return Environment.getExternalStorageDirectory() + File.separator + context.getPackageName();
    }

    /**.
     * Initialize Logger
     * @param context is the Current Context
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        boolean status = isLogEnabled(context);
        // The logger set is installed only once; a later init with logging off does not remove it,
        // it only disables DebugLogger.
        if (status && Tracer.getLogger() == null) {
            setLogger(context);
        }
        DebugLogger.setDebuggable(status);
    }

    /**
     * Checks if logging is enabled.
     * @param context is the Current Context
     *
     * @return true if logging is enabled
     * @return false if logging is not enabled
     */
    public static boolean isLogEnabled(Context context) {
        if (context == null) {
            return false;
        }
        boolean logFlag = false;
        try {
            logFlag = LoggerSharedPrefs.getBoolean(context, LOG_FLAG_KEY, false);
        } catch (Exception ex) {
            logFlag = false;
        }

        return logFlag;
    }

    /**.
     * This method will set the Log File Name
     *
     * @param context is the Current Context
     *
     * @param logFile
     *            is Log File Name
     */
    public static void setLogFileName(Context context, String logFile) {
        if (context == null) {
            return;
        }

        try {
            LoggerSharedPrefs.setStringValue(context, DEBUG_LOG_FILENAME, logFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**.
     * Method will enable the logging and set logging levels
     *
     * @param context is the Current Context
     */
    protected static void setLogger(Context context) {
        Set<Logger> loggers = new HashSet<Logger>();
        loggers.add(new DebugLogger());
        // A FileLogger is created with the directory and the stored file name.
        loggers.add(new FileLogger(getLogDir(context), getLogFileName(context), 1));
        Tracer.setLogger(loggers);
    }


    /**
     * This method enables Log if the isEnable boolean value is True
     *
     * @param context is the Current Context
     *
     * @param isEnable
     *            is a boolean type values. If it is True Logging is enabled.
     */
    public static void setLoggingFlag(Context context, boolean isEnable) {

        if (context == null) {
            return;
        }

        try {
            LoggerSharedPrefs.setBooleanValue(context, LOG_FLAG_KEY, isEnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
