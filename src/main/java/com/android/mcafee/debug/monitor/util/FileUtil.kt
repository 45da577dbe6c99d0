package com.android.mcafee.debug.monitor.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    /**
     * Opens both files before the try block; a failure opening the destination closes the
     * source stream first. Either constructor throws on a missing or unopenable path.
     */
    fun copyFile(fromFilePath: String, toFilePath: String) {
        val inputStream = FileInputStream(fromFilePath)
        val input = BufferedInputStream(inputStream)
        val opStream = try {
            FileOutputStream(toFilePath)
        } catch (e: Throwable) {
            closeQuietly(input)
            throw e
        }
        val output = BufferedOutputStream(opStream)
        try {
            // Transfer bytes from in to out
            val buf = ByteArray(2048)
            var len: Int
            // read returns -1 only at end of stream; len counts only the bytes filled in this
            // pass, so a short final read writes just those.
            while (input.read(buf, 0, buf.size).also { len = it } != -1) {
                output.write(buf, 0, len)
            }
            output.flush()
        } finally {
            // Both closes run even if the copy throws, and closing errors are swallowed so they
            // never mask the original exception.
            closeQuietly(input)
            closeQuietly(output)
        }
    }

    private fun closeQuietly(stream: Closeable?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    /**
     * Empty files from folder.
     *
     * @param dir the directory to empty.
     */
    fun emptyDir(dir: File) {
        if (dir.isDirectory) {
            // listFiles returns null on an I/O error, which leaves the directory untouched.
            val children: Array<File>? = dir.listFiles()
            if (children != null) {
                for (child in children) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory; the given dir itself is kept.
                    if (child.isDirectory) {
                        emptyDir(child)
                    }
                    child.delete()
                }
            }
        }
    }
}
