package com.zenrivio.solnovik.internal.base.utils

import android.content.Context

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Utility class for managing files.
 *
 *
 * This class provide API for file operations like copy, rename,
 * delete etc. Provides means to check if file exist or not.
 *
 *
 */
object FileUtils {
    private val TAG = FileUtils::class.java.simpleName

    /**
     * Method for copying one stream to another.
     *
     * @param inputStream source stream.
     * @param out destination stream.
     *
     * @return true if stream copied successfully else false.
     *
     */
    fun copyStream(inputStream: InputStream?, out: OutputStream?): Boolean {
        if (inputStream != null && out != null) {
            try {
                val bytes = 1024
                val buffer = ByteArray(bytes)
                var size: Int
                // Stops on a read of 0 or -1; neither stream is closed here, so the caller owns
                // them.
                while (inputStream.read(buffer).also { size = it } > 0) {
                    out.write(buffer, 0, size)
                }
                return true
            } catch (e: IOException) {
                // A partial copy may already be written to the output when false is returned.
                return false
            }

        }
        return false
    }

    /**
     * Delete file if exist.
     *
     * @param filePath the file path
     * @return true if file successfully deleted otherwise false.
     */
    fun deleteFile(filePath: String?): Boolean {
        if (filePath == null || filePath.isEmpty()) {
            return false
        }
        val file = File(filePath)
        // Returns false when the file is missing or cannot be deleted.
        return file.delete()
    }

    /**
     * Check if file exist.
     *
     * @param context the context.
     * @param file    the File object
     * @return true if file exist otherwise false.
     */
    fun isFileExist(context: Context?, file: File?): Boolean {
        // The context is only checked for null; existence comes from the file alone.
        return context != null && file != null && file.exists()
    }


    /**
     * Rename the file.
     *
     * @param originalFilePath   the original file path
     * @param renamedFilePath    the renamed file path
     * @return the File of the original path, or null if a path is null or empty.
     */
    fun renameFile(originalFilePath: String?, renamedFilePath: String?): File? {
        if (originalFilePath == null || originalFilePath.isEmpty()) {
            return null
        } else if (renamedFilePath == null || renamedFilePath.isEmpty()) {
            return null
        }
        val file = File(originalFilePath)

        // The rename result is ignored, so callers cannot tell success from failure.
        file.renameTo(File(renamedFilePath))
        // Returns the original path's File, which after a successful rename no longer exists.
        return file
    }


}
