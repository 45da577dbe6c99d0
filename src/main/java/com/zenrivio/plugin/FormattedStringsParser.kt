package com.zenrivio.plugin

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import org.xmlpull.v1.XmlPullParser

/**
 * "string-array", "string" and "item" XML file parser.
 *
 * Notes:
 *   1. Spaces are preserved between mult-items.
 *   2. Formatted string can be wrapped with CDATA section.
 *      Assume there are only HTML-level formatting fonts here.
 */
open class FormattedStringsParser(
        context: Context
) {

    /*
        <!-- Example String Array -->
        <string-array name="sample_xml_based_string_array">
            <item html="false"> String content 1 </item>
            <item html="true">
                <![CDATA[This String Item Has Some Formatting. <br /> It Contains Two Lines.]]>
            </item>
            <item html="false">
                The flowing <b>text</b> with<br />line break and leading / tailing spaces...
            </item>
        </string-array>

        <!-- String -->
        <string name="sample_xml_based_string_item">
            <![CDATA[This String Item Has Some Formatting. <br /> It Contains Two Lines.]]>
        </string>

        <!-- Example String Array -->
        <string-array name="sample_string_array">
            <item html="false">String content 1</item>
            <item html="true">This String Item Has Some Formatting.</item>
            <item html="false">The String Item With A <b>Bold Word</b></item>
            <item>No [FONT] displayed here.</item>
        </string-array>

        <!-- String -->
        <string name="sample_string_item" html="true">
            This is a <em>single</em> line!
        </string>

        <resources signature="..." >
            <string-array name="offer_expire_date">
                <item html="false">余<br/>下<br/>%d<br/>日</item>
                <item html="false">余<br/>下<br/>%d<br/>日</item>
            </string-array>
            <string-array name="offer_list_expire_format">
                <item html="false">已<br/>過<br/>期</item>
                <item html="false">余<br/>下<br/>%d<br/>日</item>
            </string-array>
            <string-array name="payment_type">
                <item html="false">全額支付</item>
                <item html="false">分期付款</item>
                <item html="false">賬單付款</item>
            </string-array>
            <string-array name="paytrail_error_codes">
                <item html="false">未知的MCCloud令牌</item>
                <item html="false">ePSP读取错误</item>
                <item html="false">所选付款计划不符合您银行指定的条件</item>
            </string-array>
        </resources>
     */

    interface Filter {
        /**
         * Return true to skip the whole document; loadStringsFromXml then returns false without
         * reading any entry.
         */
        fun bypass(signature: String?): Boolean
    }

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected val mIdentifier: ResourceIdentifier

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    val strings: SparseArray<CharSequence> = SparseArray<CharSequence>()

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    val stringArrays: SparseArray<Array<CharSequence>> = SparseArray<Array<CharSequence>>()

    /**
     * Holds the signature attribute of the first resources element, or null when it has none. It
     * is set before the filter runs, so it stays set even for a skipped document.
     */
    var signature: String? = null
        private set

    init {
        mIdentifier = ResourceIdentifier(context)
    }

    /**
     * The first element must be resources, or this throws. Returns false when the filter skips the
     * document and true after the closing resources tag. Each entry is put into strings or
     * stringArrays by resource id, and a repeated id replaces the earlier value.
     */
    @Throws(Exception::class)
    fun loadStringsFromXml(parser: XmlPullParser, filter: Filter?): Boolean {
        // The attribute set is a live view of the parser, so it always reflects the tag the parser
        // is on.
        val attrs = Xml.asAttributeSet(parser)

        var finished = false

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (XmlPullParser.START_TAG == eventType) {
                // Preserve the first "resources" attribute "signature" only.
                val tag = parser.name
                if (XML_RESOURCES == tag) {
                    signature = attrs.getAttributeValue(null, XML_ATTR_SIGNATURE)
                    if (filter != null && filter.bypass(signature)) {
                        finished = true
                        break
                    }

                    // Step past the resources start tag so that the entry loop does not reject it
                    // as an unexpected tag.
                    eventType = parser.next()
                    break
                }

                throw RuntimeException("Expecting resources, got " + tag)
            }

            eventType = parser.next()
        }
        // Only a skip by the filter sets finished at this point.
        if (finished) {
            return false
        }

        val builder = ResourceEntryBuilder()
        while (!finished) {
            // A document that ends before the closing resources tag is rejected.
            if (XmlPullParser.END_DOCUMENT == eventType) {
                throw RuntimeException("Unexpected end of document")
            } else if (XmlPullParser.START_TAG == eventType) {
                val tag = parser.name
                when (tag) {
                    XML_STRING -> builder.beginString(attrs)
                    XML_ITEM -> builder.beginItem(attrs)
                    XML_STRING_ARRAY -> builder.beginStringArray(attrs)
                    else -> {
                        // Only string, item and string-array elements are accepted inside
                        // resources. Markup in an entry must be escaped or placed in CDATA to
                        // reach appendText as text.
                        throw RuntimeException("Unexpected tag, got " + tag)
                    }
                }
            } else if (XmlPullParser.END_TAG == eventType) {
                // Every other end tag (string, item or string-array) closes an entry.
                if (XML_RESOURCES == parser.name) {
                    finished = true
                } else {
                    builder.finishEntry()
                }
            } else if (XmlPullParser.TEXT == eventType) {
                // next() reports CDATA as TEXT. Whitespace is kept because the buffer is never
                // trimmed.
                builder.appendText(parser.text)
            }

            eventType = parser.next()
        }

        return true
    }

    /**
     * A single builder serves the whole document. While items is null it is inside a string;
     * otherwise it is inside a string-array. For example, with two items: </item> adds item 1 and
     * sets hasPendingItem, beginItem clears it, the second </item> adds item 2, and
     * </string-array> stores a two-element array.
     */
    private inner class ResourceEntryBuilder {

        /**
         * The buffer is reused for every entry and cleared at each begin call.
         */
        private val textBuffer: StringBuffer

        private var resourceId: Int = 0
        private var html: Boolean = false
        private var items: ArrayList<CharSequence>? = null
        private var hasPendingItem: Boolean = false

        init {
            hasPendingItem = false
            html = false

            resourceId = 0
            items = null

            textBuffer = StringBuffer(1024)
        }

        fun finishEntry() {
            val items = items
            if (items == null) {
                // When the html attribute is false or absent, the raw String is stored without
                // parsing.
                strings.put(resourceId, if (html) Html.fromHtml(textBuffer.toString()) else textBuffer.toString())
            } else if (hasPendingItem) {
                // An end tag right after a stored item can only be </string-array>.
                stringArrays.put(resourceId, items.toTypedArray())
            } else {
                // End of an item's content.
                items.add(if (html) Html.fromHtml(textBuffer.toString()) else textBuffer.toString())
                hasPendingItem = true
            }
        }

        fun beginItem(attrs: AttributeSet) {
            // Each item reads its own html flag, which defaults to false. Clearing the buffer here
            // drops whitespace between items.
            html = attrs.getAttributeBooleanValue(null, XML_ATTR_HTML, false)

            textBuffer.setLength(0)
            hasPendingItem = false
        }

        fun beginString(attrs: AttributeSet) {
            val name = attrs.getAttributeValue(null, XML_ATTR_NAME)
            resourceId = mIdentifier.getIdentifier(name, "string")
            html = attrs.getAttributeBooleanValue(null, XML_ATTR_HTML, false)

            textBuffer.setLength(0)
            items = null
        }

        fun beginStringArray(attrs: AttributeSet) {
            val name = attrs.getAttributeValue(null, XML_ATTR_NAME)
            // No html flag is read here; only the items carry it.
            resourceId = mIdentifier.getIdentifier(name, "array")
            items = ArrayList<CharSequence>()
        }

        fun appendText(text: String?) {
            textBuffer.append(text)
        }
    }

    companion object {

        const val XML_RESOURCES = "resources"
        const val XML_STRING_ARRAY = "string-array"
        const val XML_STRING = "string"
        const val XML_ITEM = "item"
        const val XML_ATTR_SIGNATURE = "signature"
        const val XML_ATTR_NAME = "name"
        const val XML_ATTR_HTML = "html"
    }
}
