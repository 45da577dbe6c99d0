/*
 * Reads a whole license file into a key-to-string map at construction and closes the stream. It
 * then hands out entries one at a time as ConfigItem objects, splitting each value on semicolons
 * into type, value and an optional overwrite flag.
 */
package com.android.fw.config.parser.impl

import com.android.fw.config.parser.ConfigItem
import com.android.fw.config.parser.ConfigIterator
import com.zenrivio.android.encryption.CipherUtil
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.StringTokenizer

class ConfigEncryptedInputStreamParser(aInStream: InputStream) : ConfigIterator {
    /**
     * A null extraction result becomes an empty map, so nextItem just returns null.
     */
    private var configMap: MutableMap<String, String>? = CipherUtil.extractLicenseFile(aInStream) ?: HashMap(0)
    private val entryIterator = configMap!!.entries.iterator()

    init {
        try {
            aInStream.close()
        } catch (e: IOException) {
            //DO NO THING JUST IGNORE
        }
    }

    private fun hasEnoughTokens(strTokenizer: StringTokenizer) = strTokenizer.countTokens() >= 2

    override fun close() = configMap!!.clear()

    override val nextItem: ConfigItem?
        get() {
            while (entryIterator.hasNext()) {

                val (key, value) = entryIterator.next()
                // Entries with fewer than two tokens are skipped; for example 'int' is skipped,
                // but 'int;5' gives type int and value 5.
                val aTokenizer = StringTokenizer(value, ";")
                if (hasEnoughTokens(aTokenizer))
                    return ConfigItem(key, aTokenizer)
            }
            return null
        }
}
