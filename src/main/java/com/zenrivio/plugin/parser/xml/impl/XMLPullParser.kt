/*
 * Wraps XmlPullParserFactory to hand out plain pull parsers reading a stream as UTF-8. The factory
 * is created once in init; a failure there is logged and leaves it null.
 */
package com.zenrivio.plugin.parser.xml.impl

import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.parser.xml.XMLParser

import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class XMLPullParser : XMLParser {
    private var factory: XmlPullParserFactory? = null

    init {
        // Runs once per instance, so every parser from this object shares one factory.
        createFactory()
    }

    private fun createFactory() {
        try {
            factory = XmlPullParserFactory.newInstance()
        } catch (e: XmlPullParserException) {
            McLog.w(TAG, "Error while creating new instance of  XmlPullParserFactory", e)
        }
    }

    override fun close() {}
    /**
     * Parser creation or setInput failures are logged and turned into null; close is a no-op.
     */
    override fun newParser(aInStream: InputStream?): XmlPullParser? {
        return try {
            val parser = factory!!.newPullParser()
            // The encoding is fixed to UTF-8 rather than detected from the stream.
            parser.setInput(aInStream, "UTF-8")
            parser
        } catch (e: XmlPullParserException) {
            McLog.w(TAG, "Error while getting new pull parser from  XmlPullParserFactory obj", e)
            null
        }
    }

    companion object {
        private val TAG: String = XMLPullParser::class.java.simpleName
    }
}
