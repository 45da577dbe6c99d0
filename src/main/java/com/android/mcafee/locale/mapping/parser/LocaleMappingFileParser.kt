/*
 * Parses an XML language-mapping stream into LangMap entries. parse moves a pull parser onto the
 * root languagemapping tag. readLangMapList then reads each langmap child from its attributes,
 * reads each defaults child with an empty lcid and culture, and skips other children along with
 * their subtrees. Both entry readers take their McAfeeCulture from the first nested mcafee
 * element. Each reader starts on its own start tag, which requireStartTag checks, and leaves the
 * parser on its own end tag.
 */
package com.android.mcafee.locale.mapping.parser

import android.util.Xml
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class LocaleMappingFileParser {

    companion object {
        /**
         * Null here makes require skip the namespace check; with namespace processing off,
         * attributes match by name alone.
         */
        private val namespace: String? = null
    }

    /**
     * Finds the first [McAfeeCulture] that can be parsed, or returns an empty McAfeeCulture.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun findMcAfeeCulture(parser: XmlPullParser): McAfeeCulture {
        // Stays empty if an end tag comes before any mcafee element.
        var mcAfeeCulture = McAfeeCulture("", Culture("", ""))
        do {
            val eventType = parser.next()

            if (eventType == XmlPullParser.END_TAG) {
                break
            }

            val mcAfeeTag = "mcafee"
            // Text events have a null name and never match; nextTag then moves onto the mcafee end
            // tag.
            if (mcAfeeTag.equals(parser.name, true)) {
                mcAfeeCulture = this.readMcAfeeCulture(parser)
                parser.nextTag()
                break
            }
        } while (true)

        return mcAfeeCulture
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readDefaults(parser: XmlPullParser): LangMap {
        this.requireStartTag(parser, "defaults")

        val lcid = ""
        val lang = ""
        val culture = ""

        val mcAfeeCulture = findMcAfeeCulture(parser)

        // Example: after <mcafee/> the parser is on </mcafee>, so one nextTag reaches </defaults>;
        // without an mcafee child it is already there.
        if (!"defaults".equals(parser.name, true)) {
            parser.nextTag()
        }

        return LangMap(lcid, Culture(lang, culture), mcAfeeCulture)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLangMap(parser: XmlPullParser): LangMap {
        this.requireStartTag(parser, "langmap")

        // orEmpty turns a missing attribute into an empty string.
        val lcid = parser.getAttributeValue(namespace, "lcid").orEmpty()
        val lang = parser.getAttributeValue(namespace, "lang").orEmpty()
        val culture = parser.getAttributeValue(namespace, "culture").orEmpty()

        val mcAfeeCulture = findMcAfeeCulture(parser)

        if (!"langmap".equals(parser.name, true)) {
            parser.nextTag()
        }

        return LangMap(lcid, Culture(lang, culture), mcAfeeCulture)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        // Starts at 1 because the parser is already on the start tag; <a><b/></a> gives 2, 1, 0
        // and stops on </a>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLangMapList(parser: XmlPullParser): List<LangMap> {
        val entries = mutableListOf<LangMap>()

        this.requireStartTag(parser, "languagemapping")

        // The loop ends on the root's end tag, since each reader leaves the parser on its own end
        // tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (XmlPullParser.START_TAG != parser.eventType) {
                continue
            }

            val name = parser.name

            // Tag names match case-insensitively; unknown elements are skipped together with
            // their children.
            if ("langmap".equals(name, true)) {
                entries.add(this.readLangMap(parser))
            } else if ("defaults".equals(name, true)) {
                entries.add(this.readDefaults(parser))
            } else {
                this.skipElement(parser)
            }
        }

        return entries
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readMcAfeeCulture(parser: XmlPullParser): McAfeeCulture {
        this.requireStartTag(parser, "mcafee")

        val lcid = parser.getAttributeValue(namespace, "lcid").orEmpty()
        val lang = parser.getAttributeValue(namespace, "lang").orEmpty()
        val culture = parser.getAttributeValue(namespace, "culture").orEmpty()

        return McAfeeCulture(lcid, Culture(lang, culture))
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun requireStartTag(parser: XmlPullParser, startTag: String) {
        parser.require(XmlPullParser.START_TAG, namespace, startTag)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(aInputStream: InputStream): List<LangMap> {
        // use closes the stream even if parsing throws; a null encoding lets the parser detect it,
        // and require throws unless the first tag is languagemapping.
        aInputStream.use {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(it, null)
            parser.nextTag()
            return this.readLangMapList(parser)
        }
    }
}
