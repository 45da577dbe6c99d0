/*
 * Produces XmlResourceParser instances by delegating to a resource pull parser that is created
 * lazily and kept until close. newParser calls createParserHolder, which makes sure the delegate
 * exists, asks it for a parser and casts the result. Whenever no parser can be produced, the input
 * stream is closed here so that it is not leaked.
 */
package com.zenrivio.plugin.parser.xml.impl

import android.content.res.XmlResourceParser

import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.parser.xml.XMLParser
import com.zenrivio.plugin.parser.xml.XMLParserFactory

import java.io.IOException
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser

class XMLHybridResourcePullParser : XMLParser {
    /**
     * Created lazily on the first newParser call and reset to null by close.
     */
    private var parser: XMLParser? = null

    private class ParserHolder(val parser: XmlResourceParser?) {
        val xmlResourceParser: XmlResourceParser?
            get() = parser
    }

    private fun closeStream(aInStream: InputStream?) {
        try {
            aInStream?.close()
        } catch (e: IOException) {
            McLog.d(TAG, " closeStream() throws exception")
        }
    }

    /**
     * Returns a holder with a null parser whenever the delegate is missing or returns null, and
     * closes the stream in both of those cases.
     */
    private fun createParserHolder(aInStream: InputStream?): ParserHolder {
        if (parser == null) {
            ensureParser()
        }
        if (parser != null) {
            val pullParser = parser!!.newParser(aInStream)
            // The cast relies on the delegate returning an XmlResourceParser; a null from the
            // delegate leaves no parser to own the stream, so it is closed here.
            if (pullParser == null) {
                closeStream(aInStream)
                return ParserHolder(null)
            }
            // Throws ClassCastException if the delegate returns a parser that is not an
            // XmlResourceParser.
            val parser = pullParser as XmlResourceParser
            return ParserHolder(parser)
        }
        closeStream(aInStream)
        return ParserHolder(null)
    }

    private fun ensureParser() {
        if (parser == null) {
            parser = XMLParserFactory.getXMLResourcePullParser()
        }
    }

    /**
     * Drops only the delegate reference; the next newParser call creates a fresh delegate through
     * ensureParser.
     */
    override fun close() {
        if (parser != null) {
            parser = null
        }
    }

    /**
     * The result may be null, which callers must handle.
     */
    override fun newParser(aInStream: InputStream?): XmlPullParser? {
        val holder = createParserHolder(aInStream)
        McLog.d(
            TAG,
            "UnCompiled string resource parser:" + holder.xmlResourceParser
        )
        return holder.xmlResourceParser
    }

    companion object {
        private const val TAG: String = "XMLHybridParser"
    }
}
