/*
 * Builds a plain pull parser through the factory and wraps it so it can act as a resource parser.
 * The wrapper is also given the input stream to close later.
 */
package com.zenrivio.plugin.parser.xml.impl

import com.zenrivio.plugin.parser.xml.XMLParser
import com.zenrivio.plugin.parser.xml.XMLParserFactory
import com.zenrivio.plugin.parser.xml.impl.wraper.XmlResourceParserWrapper

import java.io.InputStream

import org.xmlpull.v1.XmlPullParser

class XMLResourcePullParser : XMLParser {
    override fun close() {}

    override fun newParser(aInStream: InputStream?): XmlPullParser? {
        // A new XMLPullParser, and therefore a new factory, is created on every call.
        val parser = XMLParserFactory.getXMLPullParser().newParser(aInStream)
        if (parser != null) {
            val xmlResourceParserWrapper = XmlResourceParserWrapper(parser)
            // Hands the stream to the wrapper so it can close the stream when the parser is
            // released.
            xmlResourceParserWrapper.setInputStreamForClose(aInStream)
            return xmlResourceParserWrapper
        }
        return null
    }
}
