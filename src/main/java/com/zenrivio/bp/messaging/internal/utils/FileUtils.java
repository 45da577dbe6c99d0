package com.zenrivio.bp.messaging.internal.utils;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.io.File;

public class FileUtils {

    private static final String logTag = FileUtils.class.getSimpleName();

    /**
     * Determine is file exist boolean.
     *
     * @param context the context
     * @param file    the file
     * @return the boolean
     */
    public static boolean isFileExist(Context context, File file) {
        // The context is not used for the check, but a null context still makes the result false.
        if (context==null || file==null) {
            Tracer.e(logTag,"isFileExist fails - invalid parameters");
            return false;
        }
        // Returns false for null arguments rather than throwing.
        return file.exists();
    }
}
