/*
 * Wraps one resource file on disk together with its AssetQualifiers and turns it into a Drawable,
 * Typeface, raw stream or XML parser on demand. Ordering and configuration matching are left to
 * the qualifiers, so the loader can sort an id's candidates and pick one for each configuration.
 * Drawables are built through an XML parser for .xml paths and from a raw file stream for any
 * other path. The factory parser is created lazily, cached between calls, and released by
 * freeMemory.
 */
package com.zenrivio.plugin.legacy

import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.parser.xml.XMLParser
import com.zenrivio.plugin.parser.xml.XMLParserFactory
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class ExternalAsset(private val path: String?, private val qualifiers: AssetQualifiers) : Comparable<ExternalAsset> {
    /**
     * Order depends only on the qualifiers, so two assets with different paths but equal
     * qualifiers compare as 0 while equals still compares by identity.
     */
    @FindBugsSuppressWarnings("EQ_COMPARETO_USE_OBJECT_EQUALS")
    override operator fun compareTo(other: ExternalAsset): Int {
        return qualifiers.compareTo(other.qualifiers)
    }

    /**
     * Factory parser shared by every getXmlParser call; it is null until initParser runs and again
     * after freeMemory.
     */
    private var parser: XMLParser? = null

    private fun initParser() {
        if (parser == null) {
            this.parser = XMLParserFactory.getXMLHybridResourcePullParser()
        }
    }

    /**
     * After this call, the next getXmlParser call builds a fresh factory parser.
     */
    fun freeMemory() {
        this.parser?.close()
        this.parser = null
    }

    fun getDensity(): Int {
        return qualifiers.resourceDensity
    }

    fun getDrawable(res: Resources?): Drawable? {
        if (this.path != null) {
            if (this.path.endsWith(".xml")) {
                val xmlRes = getXmlParser()
                if (xmlRes != null) {
                    try {
                        // A null res makes the !! throw, and the catch below turns that into a
                        // logged warning and a null result; finally closes the parser, which also
                        // releases its file stream.
                        return Drawable.createFromXml(res!!, xmlRes)
                    } catch (e: Exception) {
                        McLog.w("ExternalAsset", "$this getDrawable()", e)
                    } finally {
                        xmlRes.close()
                    }
                }
            } else {
                val stream = getRawStream()
                if (stream != null) {
                    try {
                        val value = TypedValue()
                        // The qualifier density is stamped on the TypedValue so
                        // createFromResourceStream can scale the decoded bitmap against the device
                        // density.
                        value.density = qualifiers.resourceDensity
                        return Drawable.createFromResourceStream(res, value, stream, this.path, null)
                    } catch (e: Exception) {
                        McLog.w("ExternalAsset", "$this getDrawable()", e)
                    } finally {
                        try {
                            stream.close()
                        } catch (e: Exception) {
                            // Closing failures are ignored.
                        }
                    }
                }
            }
        }

        return null
    }

    fun getFont(res: Resources?): Typeface? {
        if (this.path != null) {
            val stream = getRawStream()
            if (stream != null) {
                try {
                    val value = TypedValue()
                    value.density = qualifiers.resourceDensity
                    // The font is read straight from the path; the stream opened above is not read
                    // here and is only closed in finally.
                    return Typeface.createFromFile(this.path)
                } catch (e: Exception) {
                    McLog.w("ExternalAsset", "$this getFont()", e)
                } finally {
                    try {
                        stream.close()
                    } catch (e: Exception) {
                        // Closing failures are ignored.
                    }
                }
            }
        }

        return null
    }

    /**
     * A null path, a missing file or an unreadable file all yield null; a returned stream belongs
     * to the caller, who must close it.
     */
    fun getRawStream(): InputStream? {
        try {
            if (path != null) {
                return FileInputStream(File(path))
            }
        } catch (e: Exception) {
            // A missing or unreadable file yields no stream.
        }

        return null
    }

    /**
     * A returned parser still holds the file stream, so the caller must close it, as getDrawable
     * does. If newParser throws or returns something other than an XmlResourceParser, the stream
     * is closed here and null is returned.
     */
    fun getXmlParser(): XmlResourceParser? {
        if (this.parser == null) {
            this.initParser()
        }

        if (this.parser != null) {
            val stream = getRawStream()
            if (stream != null) {
                try {
                    val parser = parser!!.newParser(stream)
                    if (parser is XmlResourceParser) {
                        return parser
                    }
                } catch (e: Exception) {
                    McLog.w("ExternalAsset", "getXmlParser()", e)
                }
                try {
                    stream.close()
                } catch (e: Exception) {
                    // Closing failures are ignored.
                }
            }
        }

        return null
    }

    fun isAlternativeDensityResource(another: ExternalAsset): Boolean {
        return qualifiers.isAlternativeDensity(another.qualifiers)
    }

    /**
     * The integer result is interpreted by the loader's getAsset, which branches on its value.
     */
    fun match(config: Configuration, densityDpi: Int): Int {
        return qualifiers.match(config, densityDpi)
    }

    /**
     * Used in the warning messages logged by getDrawable and getFont.
     */
    override fun toString(): String {
        return StringBuilder(128).append("ExternalAsset { mQualifiers = ").append(qualifiers).append(", mPath = ").append(path)
                .append(" }").toString()
    }
}
