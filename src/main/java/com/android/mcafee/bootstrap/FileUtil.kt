package com.android.mcafee.bootstrap

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {
    /**
     * Overwrites outPutFilePath. The caller's stream is closed through the buffered wrapper. An
     * IOException from reading or writing propagates, because false is never returned.
     */
    fun copyContentToFile(inputStream: InputStream, outPutFilePath: File): Boolean {
        var fileOutputStream: FileOutputStream? = null;
        var bufferedInputStream: BufferedInputStream? = null;

        try {

            // Create a buffered input stream for efficient reading
            bufferedInputStream = BufferedInputStream(inputStream)

            // Create a file output stream to write to the destination file
            fileOutputStream = FileOutputStream(outPutFilePath)

            val buffer = ByteArray(1024)
            var bytesRead: Int

            // Read from the input stream and write to the output stream until the end of the input stream is reached
            while (bufferedInputStream.read(buffer).also { bytesRead = it } > 0) {
                fileOutputStream.write(buffer, 0, bytesRead)
            }

           return true
        } finally {
            // Input is closed before output. Close failures are swallowed, so an earlier exception
            // from the try block is not masked.
            closeQuietly(bufferedInputStream)
            closeQuietly(fileOutputStream)
        }
    }

    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: IOException) {
            // ignore
        }
    }
}
