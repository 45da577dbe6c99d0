/*
 * Defines the contract for creating pull parsers over a stream and releasing the creator.
 */
package com.zenrivio.plugin.parser.xml

import java.io.InputStream

import org.xmlpull.v1.XmlPullParser

interface XMLParser {
    fun close()
    fun newParser(aInStream: InputStream?): XmlPullParser?
}
