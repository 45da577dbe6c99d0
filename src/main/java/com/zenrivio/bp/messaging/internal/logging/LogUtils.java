/*
 * Sets up logging from a flag kept in MsgPropertyStore. setLoggingFlag saves the flag as text and
 * isLogEnabled reads it back. When the flag is on and Tracer has no set, init installs a set
 * holding a DebugLogger and a FileLogger; it then sets DebugLogger's switch to the flag. So a
 * saved change applies only at the next init.
 */
package com.zenrivio.bp.messaging.internal.logging;

import android.content.Context;
import android.os.Environment;

import com.zenrivio.bp.messaging.internal.persistance.store.MsgPropertyStore;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class LogUtils {

    public static final String LOG_FLAG_KEY = "logflagkey";

    /** The Constant DEBUG_LOG_FILENAME. */
    public static final String DEBUG_LOG_FILENAME = "bp_messaging";


    public static final String getLogDir(Context context) {
        return Environment.getExternalStorageDirectory() + File.separator
                + context.getPackageName();
    }

    public static void init(Context context) {
        if(null == context) return;
        boolean isLogEnabled = isLogEnabled(context);
        // init never replaces or removes an installed set, so calling it with the flag off only
        // turns off DebugLogger output.
        if (isLogEnabled && null == Tracer.getLogger()) {
            setLogger(context);
        }
        DebugLogger.setDebuggable(isLogEnabled);
    }

    public static boolean isLogEnabled(Context context) {
        if(null == context) return false;
        try {
            MsgPropertyStore store = new MsgPropertyStore(context);
            // Boolean.valueOf gives true only for "true" in any letter case; a null value, any
            // other text or a thrown exception all count as off.
            return Boolean.valueOf(store.get(LOG_FLAG_KEY));

        }catch (Exception e) {
            return false;
        }
    }

    protected static void setLogger(Context context) {
        Set<Logger> loggers = new HashSet<Logger>();
        // we can add logger implementation if written
        loggers.add(new DebugLogger());
        loggers.add(new FileLogger(getLogDir(context), DEBUG_LOG_FILENAME,
                1));
        Tracer.setLogger(loggers);
    }

    public static void setLoggingFlag(Context context, boolean isEnabled) {
        if(null == context) return;
        try {
            MsgPropertyStore store = new MsgPropertyStore(context);
            store.set(LOG_FLAG_KEY, String.valueOf(isEnabled));

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
