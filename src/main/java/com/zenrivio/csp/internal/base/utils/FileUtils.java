/*
 * Null-guarded file helpers that log failures and report them through return values instead of
 * throwing.
 */
package com.zenrivio.csp.internal.base.utils;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils
{
    private static final String logTag = "FileUtils";

    /**
     * Copies in 1 KB chunks until read returns -1, and neither stream is closed. On an IOException
     * it returns false, with the output possibly partly written.
     */
    public static boolean copyStream(InputStream in, OutputStream out)
    {
        boolean retCode = false;

        if(in == null || out == null)
        {
            Tracer.e(logTag, "copyStream fails - invalid arguments");
            return retCode;
        }

        try
        {
            byte[] buffer = new byte[1024];
            int len = 0;

            while ((len = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, len);
            }
            retCode = true;
        }
        catch (IOException e)
        {
            Tracer.e(logTag, "copyStream fails - " +e.toString());
            retCode = false;
        }

        return retCode;
    }

    /**
     * Returns false for a null or empty path, or when File.delete fails, for instance on a missing
     * file.
     */
    public static boolean deleteFile(String path)
    {
        boolean retCode = false;
        if(null == path || true == path.isEmpty())
        {
            Tracer.e(logTag, "deleteFile fails - invalid arguments ");
            return retCode;
        }

        File file = new File(path);

        retCode = file.delete();

        return  retCode;
    }

    /**
     * Needs a non-null context even though only the file itself is checked.
     */
    public static boolean isFileExist(Context context, File file)
    {
        boolean status = false;

        if(context == null || file == null)
        {
            Tracer.e(logTag, "isFileExist fails - invalid parameters");
            return status;
        }
        else
        {
            if(file.exists())
            {
                status = true;
            }
        }
        return status;
    }

    /**
     * Returns the original File even when the rename fails, so callers cannot tell success from
     * the result; returns null only for null or empty paths.
     */
    public static File renameFile(String fromPath, String toPath)
    {
        if(null == fromPath || true == fromPath.isEmpty() || null == toPath || true == toPath.isEmpty())
        {
            Tracer.e(logTag, "renameFile fails - invalid arguments ");
            return  null;
        }
        File from = new File(fromPath);
        File to = new File(toPath);

        if(!from.renameTo(to)) {
            Tracer.e(logTag, "renameFile fails rename to " + toPath);
        }
        return from;
    }
}
