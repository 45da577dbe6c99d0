/*
 * Parses a compiled resources XML of color and string-array elements into the colors and
 * colorArrays maps, reading the root tag's signature attribute first so a Filter can stop the
 * parse early. loadColorsFromXml walks the pull events and hands each start tag, text and end tag
 * to the inner ValueBuilder. ValueBuilder resolves names to ids through mIdentifier and converts
 * text with Color.parseColor. The maps are filled in place and never cleared here; the callers
 * shown create a new parser for each load.
 */
package com.zenrivio.plugin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import org.xmlpull.v1.XmlPullParser

open class FormattedColorsParser(context: Context) {
    @Throws(Exception::class)
    fun loadColorsFromXml(parser: XmlPullParser, filter: Filter?): Boolean {
        val attrs = Xml.asAttributeSet(parser)
        var eventType: Int = -1
        var buildColors = false

        // The first loop skips to the first start tag, which must be resources; any other root
        // element throws.
        eventType = parser.getEventType()
        // read until start_tag
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (XmlPullParser.START_TAG == eventType) {
                if (parser.getName() != XML_RESOURCES) {
                    throw RuntimeException("Expecting resources, got " + parser.getName());
                }

                //Get the signature.
                val signature = attrs.getAttributeValue(null, XML_ATTR_SIGNATURE)
                // Stored before the filter check, so the signature is set even when the parse is
                // bypassed.
                this.signature = signature
                if (filter != null && filter.bypass(signature)) {
                    return false
                }

                // XML_PULL_PARSER next()
                eventType = parser.next()
                break;
            }

            eventType = parser.next();
        }

        val valueBuilder = ValueBuilder()
        // Runs until the closing resources tag; events other than start tag, end tag and text are
        // skipped by the when.
        while (!buildColors) {
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw RuntimeException("Unexpected end of document");
            }

            val name = parser.getName();
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (name) {
                        XML_COLOR -> {
                            valueBuilder.beginColor(attrs)
                        }
                        XML_STRING_ARRAY -> {
                            valueBuilder.beginStringArray(attrs)
                        }
                        XML_ITEM -> {
                            valueBuilder.beginItem(attrs)
                        }
                        else -> {
                            // Only color, string-array and item elements are accepted below the
                            // root; any other element aborts the whole load.
                            throw RuntimeException ("Unexpected tag, got " + name);
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.getName() == XML_RESOURCES) {
                        buildColors = true
                    } else {
                        // Every other end tag completes a value: </color>, </item> and
                        // </string-array> all go through finishValue, which tells them apart by
                        // values and collecting.
                        valueBuilder.finishValue()
                    }
                }
                XmlPullParser.TEXT -> {
                    val text = parser.getText();
                    valueBuilder.appendText(text)
                }
            }
            eventType = parser.next();
        }
        return true
    }

    private inner class ValueBuilder {
        /**
         * Id of the color or array being built; items keep the id of their enclosing array.
         */
        private var resourceId: Int = 0
        private val text: StringBuffer = StringBuffer(1024);
        /**
         * Null while a single color is being read, and a list while inside a string-array.
         */
        private var values: ArrayList<CharSequence>? = null
        /**
         * False between an item's start tag and its end tag, then set true once the item's text is
         * added, so the array's own end tag is recognised as the one that builds the array.
         */
        private var collecting: Boolean = false

        fun beginColor(attrs: AttributeSet) {
            val name = attrs.getAttributeValue(null, XML_ATTR_NAME);
            resourceId = mIdentifier.getIdentifier(name, "color")
            // Text is cleared at each color and each item, but not at the start of a string-array.
            text.setLength(0)
            values = null
        }

        fun beginItem(attrs: AttributeSet) {
            text.setLength(0)
            collecting = false
        }

        fun beginStringArray(attrs: AttributeSet) {
            val name = attrs.getAttributeValue(null, XML_ATTR_NAME);
            resourceId = mIdentifier.getIdentifier(name, "array")
            values = ArrayList<CharSequence>()
        }

        fun appendText(text: String?) {
            this.text.append(text)
        }

        fun finishValue() {
            val list = this.values;
            if (list == null) {
                // For example, "#FF0000" gives 0xFFFF0000; text that Color.parseColor rejects
                // throws IllegalArgumentException, which ends the load in loadXml.
                val color: Int = Color.parseColor(text.toString())
                colors.put(resourceId, color)
            }
            else {
                if (collecting) {
                    // fill-in colors
                    val colors = IntArray(list.size)
                    list.forEachIndexed {i, charSeq -> colors.set(i, Color.parseColor(charSeq.toString()))}
                    colorArrays.put(resourceId, colors)
                }
                else {
                    // At an item's end tag its text joins the list, and collecting marks that the
                    // next end tag without a new item closes the array.
                    list.add(text.toString())
                    collecting = true
                }
            }
        }
    }

    /**
     * Returning true makes loadColorsFromXml return false before any value is read.
     */
    public interface Filter {
        fun bypass(signature: String?): Boolean
    }


    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    public final val strings = SparseArray<CharSequence>()
    public final val colors = SparseArray<Int>()
    public final val colorArrays = SparseArray<IntArray>()
    public var signature: String? = null
        private set
    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected final val mIdentifier = ResourceIdentifier(context)

    companion object {
        const val XML_ATTR_NAME = "name";
        const val XML_ATTR_SIGNATURE = "signature";
        const val XML_COLOR = "color";
        const val XML_ITEM = "item";
        const val XML_RESOURCES = "resources";
        const val XML_STRING_ARRAY = "string-array";
    }
}
