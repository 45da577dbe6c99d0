/*
 * Stream helpers that close a Closeable without raising IOException and read an entire InputStream
 * into a String.
 */
package com.android.mcafee.sdk.eventbus.validate.util

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object ContentUtil {
    /**
     * A null argument does nothing. An IOException from close is swallowed, but any other
     * exception still propagates.
     */
    fun closeClosable(closeable: Closeable?) {
        closeable?.let {
            try {
                it.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Copies the stream into memory in 2048-byte chunks until read returns -1. toString decodes
     * the bytes with the platform default charset. Closing the buffered wrapper also closes the
     * caller's stream.
     */
    fun readFromStream(inputStream: InputStream) : String {
        val bufferedInputStream = inputStream.buffered()
        val outputStream = ByteArrayOutputStream()
        val bufferedOutputStream = BufferedOutputStream(outputStream)
        try {
            var bytes = ByteArray(2048)
            var read = 0
            while (bufferedInputStream.read(bytes, 0, bytes.size).also { read = it } != -1) {
                bufferedOutputStream.write(bytes, 0, read)
            }
            bufferedOutputStream.flush()
            return outputStream.toString()
        } finally {
            closeClosable(bufferedInputStream)
            closeClosable(bufferedOutputStream)
        }
    }
}
