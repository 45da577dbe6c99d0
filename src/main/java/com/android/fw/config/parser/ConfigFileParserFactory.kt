/*
 * Chooses how a config stream is read: encrypted sources go to the map-based parser, while every
 * other source type, including null, goes to the line-by-line text parser.
 */
package com.android.fw.config.parser

import com.android.fw.config.parser.impl.ConfigEncryptedInputStreamParser
import com.android.fw.config.parser.impl.ConfigInputStreamParser
import java.io.InputStream

object ConfigFileParserFactory {

    enum class SOURCETYPE {
        DEFAULT,
        ENCRYPTED,
        DECRYPTED
    }

    fun getIterator(aSourceType: SOURCETYPE?, aStream: InputStream): ConfigIterator = when (aSourceType) {
        SOURCETYPE.ENCRYPTED -> ConfigEncryptedInputStreamParser(aStream)
        SOURCETYPE.DEFAULT, SOURCETYPE.DECRYPTED -> ConfigInputStreamParser(aStream)
        else -> ConfigInputStreamParser(aStream)
    }
}
