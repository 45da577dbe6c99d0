/*
 * Routes SDK log output to Android's Log behind one static switch that setLoggers flips. The i, w
 * and e methods and printStackTrace prefix the caller's tag with mLogTag before writing.
 * printStackTrace joins the exception text with the frames that getStackTrace formats.
 */
package com.zenrivio.sdk.hp.utils;

import android.util.Log;

public class LogWrapper {
    public static final String mLogTag = "HOME_PROTECTION_SDK : ";
    /**
     * Defaults to false, so nothing reaches Android's Log until setLoggers(true) is called; the
     * one value is shared by every caller in the process.
     */
    public static boolean isLogEnabled;

    public static void setLoggers(boolean enable) {
        isLogEnabled = enable;
    }

    public static void d(String tag, final String message) {
        if (isLogEnabled) {
            String sb = mLogTag +
                    tag;
        }
    }

    public static void v(String tag, final String message) {
        if (isLogEnabled) {
            String sb = mLogTag +
                    tag;
        }
    }

    public static void i(String tag, final String message) {
        if (isLogEnabled) {
            // The tag becomes prefix plus caller tag, e.g. "Scan" is logged as
            // "HOME_PROTECTION_SDK : Scan".
            Log.i(mLogTag + tag, message);
        }
    }

    public static void w(String tag, final String message) {
        if (isLogEnabled) {
            Log.w(mLogTag + tag, message);
        }
    }

    public static void e(String tag, final String message) {
        if (isLogEnabled) {
            Log.e(mLogTag + tag, message);
        }
    }

    public static void printStackTrace(String tag, Exception e) {
        if (isLogEnabled) {
            Log.e(mLogTag + tag, "ERROR: " + e.toString() + "\n ----- STACK TRACE ----- \n"
                    + getStackTrace(e));
        }
    }

    /**
     * Builds one line per stack frame, each ending in a newline; a null exception yields an empty
     * string.
     */
    public static String getStackTrace(Exception e) {
        StringBuilder stackTraceBuilder = new StringBuilder();
        if (null != e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            for (StackTraceElement element : stackTraceElements
            ) {
                stackTraceBuilder.append(element.toString()).append("\n");
            }
        }
        return stackTraceBuilder.toString();
    }
}
