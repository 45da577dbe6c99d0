/*
 * Creates a new parser implementation on every call; no instances are shared or cached.
 */
package com.zenrivio.plugin.parser.xml

import com.zenrivio.plugin.parser.xml.impl.XMLHybridResourcePullParser
import com.zenrivio.plugin.parser.xml.impl.XMLPullParser
import com.zenrivio.plugin.parser.xml.impl.XMLResourcePullParser

object XMLParserFactory {
    /**
     * The hybrid parser in turn obtains its delegate through getXMLResourcePullParser.
     */
    fun getXMLHybridResourcePullParser(): XMLParser {
        return XMLHybridResourcePullParser()
    }

    fun getXMLPullParser(): XMLParser {
        return XMLPullParser()
    }

    fun getXMLResourcePullParser(): XMLParser {
        return XMLResourcePullParser()
    }
}
