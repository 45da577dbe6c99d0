/*
 * Wraps java.io file and stream operations in helpers that return false or null on bad input
 * instead of throwing. Each function stands alone, with no shared state and no required call
 * order.
 */
package com.zenrivio.contextstore.utils

import android.content.Context

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    private val className = FileUtils::class.java.simpleName

    /**
     * @return boolean success
     */
    fun copyStream(inputStream: InputStream?, out: OutputStream?): Boolean {
        try {
            if (inputStream == null || out == null) return false
            val buffer = ByteArray(1024)
            var read: Int
            // Copies in 1024-byte chunks until read returns 0 or -1. Neither stream is closed
            // here, so the caller still owns both.
            while (inputStream.read(buffer).also { read = it } > 0) {
                out.write(buffer, 0, read)
            }
            return true
        }catch (exp: IOException) {
            return false
        }
    }

    fun deleteFile(filePath: String?): Boolean {
        if (filePath == null || filePath.isEmpty()) {
            return false
        }
        val file = File(filePath)
        return file.delete()
    }

    fun isFileExist(context: Context?, file: File?): Boolean {
        // The context is only null-checked; whether the file exists depends on the file alone.
        return if (context == null || file == null) {
            false
        } else file.exists()
    }

    /**
     * @return the original file, or null when a path is missing
     */
    fun renameFile(originalFilePath: String?, renamedFilePath: String?): File? {
        if (originalFilePath == null || originalFilePath.isEmpty() ||
            renamedFilePath == null || renamedFilePath.isEmpty()
        ) {
            return null
        }
        val file = File(originalFilePath)
        // renameTo's Boolean is not passed on. The returned File keeps the original path whatever
        // the outcome.
        file.renameTo(File(renamedFilePath))
        return file
    }
}
