/*
 * Reads text from a file path or an input stream. The path version returns null and prints the
 * stack trace when reading fails, while the stream version decodes every byte read as UTF-8.
 */
package com.android.mcafee.fw.eventbus.storage

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

object Storage {

    fun loadEvenToActionFromStorage(fileNameWithPath: String): String? {
        var fileText: String? = null
        try {
            val file = File(fileNameWithPath)
            fileText = file.readText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileText
    }

    fun loadEvenToActionFromStorage(inputStream: InputStream): String? {
        val buffer = ByteArray(2048)
        val stream = ByteArrayOutputStream()
        var n: Int
        do {
            // Copies up to 2048 bytes per pass and stops once read returns zero or -1 at end of
            // stream.
            n = inputStream.read(buffer)
            if (n > 0) {
                stream.write(buffer, 0, n)
            }
        } while (n > 0)
        return stream.toString(Charsets.UTF_8.name())
    }
}
