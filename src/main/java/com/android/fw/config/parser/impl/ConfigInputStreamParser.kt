/*
 * Parses a plain-text config stream lazily, reading one or more lines per nextItem call. Each line
 * has the form key;type;value, with an optional ;flag at the end. Blank lines, '#' lines and lines
 * with fewer than three tokens are skipped. A read error is logged and treated as end of input.
 */
package com.android.fw.config.parser.impl

import com.android.fw.config.parser.ConfigItem
import com.android.fw.config.parser.ConfigIterator
import com.zenrivio.android.debug.McLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.StringTokenizer

class ConfigInputStreamParser(mInputStream: InputStream) : ConfigIterator {
    companion object {}

    override fun close() {
        try {
            inputStream.close()
        } catch (e: IOException) {
            //DO NO THING JUST IGNORE
        }
        try {
            reader.close()
        } catch (e: IOException) {
            //DO NO THING JUST IGNORE
        }
    }

    private fun parseItem(aStrLine: String): ConfigItem? {
        val tokenizer = StringTokenizer(aStrLine, ";")
        if (hasMinTokens(tokenizer)) {
            val key = tokenizer.nextToken()
            return ConfigItem(key, tokenizer)
        }
        return null
    }

    private fun readNextItem(): ConfigItem? {
        var strLine = readLine()
        var nextItem: ConfigItem? = null
        // Loops until a line parses: '# note', '' and 'a;b' are passed over, and 'k;int;5' is
        // returned. Null means input ran out.
        while (strLine != null) {
            if (isContentLine(strLine)) {
                nextItem = parseItem(strLine)
                if (nextItem != null) {
                    break
                }
            }
            strLine = readLine()
        }
        return nextItem
    }

    private fun readLine(): String? {
        return try {
            reader.readLine()
        } catch (e: IOException) {
            McLog.d("ConfigInputStreamParser", "config parser readline failed", e)
            null
        }
    }

    /**
     * '#' only counts as the very first character, so ' #x' is treated as content.
     */
    private fun isContentLine(aStrLine: String) = aStrLine.length > 0 && aStrLine[0] != '#'

    private fun hasMinTokens(strTokenizer: StringTokenizer) = strTokenizer.countTokens() >= 3

    override val nextItem: ConfigItem?
        get() = readNextItem()

    /**
     * Initialisers run in declaration order, so this is set before init wraps it in the reader.
     */
    private val inputStream = mInputStream
    private var reader: BufferedReader

    init {
        reader = BufferedReader(InputStreamReader(inputStream))
    }
}
