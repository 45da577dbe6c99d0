/*
 * Serves strings, text arrays and string arrays from a base XML resource merged with an overlay
 * resource, using the same swap-based layering as the color table. The overlay values are
 * exchanged into the base maps, and the same exchange reverses it before each reload. Both
 * onConfigurationChanged and onOverlayResourcesChanged parse through FormattedStringsParser via
 * loadXml, then clear stringArrayCache, because the cached String arrays are copies taken from the
 * merged textArrays. Lookups read only the merged maps and never parse.
 */
package com.zenrivio.plugin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.SparseArray
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.resources.R

open class CompressedStrings(context: Context, res: Resources) {
    private val context = context.applicationContext
    private val resources = res
    /**
     * Merged view read by getText: overlaid ids hold the overlay value, all others the base value.
     */
    private var texts = SparseArray<CharSequence>()
    private var textArrays = SparseArray<Array<CharSequence>>()
    /**
     * Between reloads these hold the base values displaced by the overlay (null for ids only the
     * overlay defines), which the next swap puts back.
     */
    private var overlayTexts = SparseArray<CharSequence>()
    private var overlayTextArrays = SparseArray<Array<CharSequence>>()
    /**
     * String copies of textArrays entries, built on demand by getStringArray; they must be cleared
     * whenever textArrays changes, as both reload methods do.
     */
    private val stringArrayCache= SparseArray<Array<String>>()

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected var mBaseSignature: String? = null

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected var mOverlaySignature: String? = null

    /**
     * Matching non-null signatures make the parser return false before any value is read, which
     * onConfigurationChanged treats as not loaded.
     */
    private val baseFilter = object : FormattedStringsParser.Filter {
        override fun bypass(signature: String?) =
                mBaseSignature != null && signature != null && mBaseSignature == signature
    }

    private val overlayFilter = object : FormattedStringsParser.Filter {
        override fun bypass(signature: String?) =
                mOverlaySignature != null && signature != null && mOverlaySignature == signature
    }

    /**
     * True also when the overrides file was bypassed because its signature is unchanged, in which
     * case the uncompiled file is tried next with the same filter.
     */
    private fun shouldFallback(newOverlay: Boolean, overlayStrings: SparseArray<CharSequence>?): Boolean =
            !newOverlay || overlayStrings == null || overlayStrings.size() <= 0

    /**
     * Returns false on a signature bypass; a parse exception is logged and counts as not
     * loaded, so a partly filled parser is not used.
     */
    private fun loadXml(parser: FormattedStringsParser, xmlResId: Int, filter: FormattedStringsParser.Filter? = null): Boolean {
        var cmpsStrings: XmlResourceParser? = null
        try {
            cmpsStrings = resources.getXml(xmlResId)
            return parser.loadStringsFromXml(cmpsStrings, filter)
        } catch (ex: Exception) {
            McLog.w("CompressedStrings", "onAssetsChanged()", ex)
        }
        finally {
            cmpsStrings?.close()
        }
        return false
    }

    fun freeMemory() {
        stringArrayCache.clear()
    }

    fun getStringArray(id: Int): Array<String>? {
        // A cached copy is reused until freeMemory or a reload clears it; an id with no array
        // returns null and caches nothing, so it is looked up again on each call.
        var result: Array<String>? = stringArrayCache.get(id)
        if (result == null) {
            val carray: Array<CharSequence>? = textArrays.get(id)
            if (carray != null) {
                // Sized to the source array and filled by position; each CharSequence is flattened
                // with toString, so any styling spans are dropped from the copy.
                result = Array<String>(carray.size) {""}
                var i: Int = 0
                for (c in carray) {
                    result[i] = c.toString()
                    i++
                }
                stringArrayCache.put(id, result)
            }
        }
        return result
    }

    fun getText(id: Int): CharSequence? {
        var ret: CharSequence? = texts.get(id)
        return ret
    }

    fun getTextArray(id: Int): Array<CharSequence>? {
        // Returns the stored array object itself, the same one getStringArray copies from.
        var ret: Array<CharSequence>? = textArrays.get(id)
        return ret
    }

    fun onConfigurationChanged() {
        val parser = FormattedStringsParser(context)
        // Returns false when the compiled file's signature matches mBaseSignature, leaving texts
        // and textArrays as they are.
        val succeeded = loadXml(parser, R.xml.compressed_strings, baseFilter)
        var newOverlay = FormattedStringsParser(context)
        var newOverlayLoaded = loadXml(newOverlay, R.xml.string_overrides, overlayFilter)
        if (shouldFallback(newOverlayLoaded, newOverlay.strings)) {
            McLog.d("CompressedStrings", "load overlay uncompressed strings")
            newOverlay = FormattedStringsParser(context)
            // Reuses overlayFilter, so an unchanged uncompiled file is also skipped.
            newOverlayLoaded = loadXml(newOverlay, R.xml.string_uncompiled, overlayFilter)
        }

        if (succeeded || newOverlayLoaded) {
            // If only the overlay loaded, texts still holds the old overlay values, and this swap
            // restores the plain base so the new overlay is not stacked on the old one. If only
            // the base loaded, it returns the old overlay values to overlayTexts so they can be
            // reapplied to the new base.
            if (!(succeeded && newOverlayLoaded)) {
                // swap in the old overlay
                swapOverlay(texts, overlayTexts)
                swapOverlay(textArrays, overlayTextArrays)
            }

            //Store the build signature
            if (succeeded) {
                // Each signature is updated only for the side that loaded.
                mBaseSignature = parser.signature;
                texts = parser.strings
                textArrays = parser.stringArrays
            }

            if (newOverlayLoaded) {
                mOverlaySignature = newOverlay.signature;
                overlayTexts = newOverlay.strings
                overlayTextArrays = newOverlay.stringArrays
            }

            // swap in the new overlay
            swapOverlay(texts, overlayTexts)
            swapOverlay(textArrays, overlayTextArrays)

            stringArrayCache.clear()
        }
    }

    fun onOverlayResourcesChanged() {
        var newOverlay = FormattedStringsParser(context)
        // No filter is passed, so both files are parsed even if their signatures have not changed.
        if (shouldFallback(
                        loadXml(newOverlay, R.xml.string_overrides),
                        newOverlay.strings)) {
            McLog.d("CompressedStrings", "load overlay uncompressed strings")
            newOverlay = FormattedStringsParser(context)
            // Its result is ignored; newOverlay is used below in every case.
            loadXml(newOverlay, R.xml.string_uncompiled)
        }

        // swap in the old overlay
        swapOverlay(texts, overlayTexts)
        swapOverlay(textArrays, overlayTextArrays)
        // Set even when nothing loaded, and then possibly null.
        mOverlaySignature = newOverlay.signature;
        overlayTexts = newOverlay.strings
        overlayTextArrays = newOverlay.stringArrays

        // swap in the new overlay
        swapOverlay(texts, overlayTexts)
        swapOverlay(textArrays, overlayTextArrays)
        stringArrayCache.clear()
    }

    companion object {
        @SuppressLint("NewApi")
        private fun <E> swapOverlay(base: SparseArray<E>, overlay: SparseArray<E>) {
            for (i in overlay.size() - 1 downTo 0) {
                val key = overlay.keyAt(i)
                val old_value = overlay.valueAt(i)
                val new_value = overlay.valueAt(i)
                val base_i = base.indexOfKey(key)
                if (base_i >= 0) {
                    // a base value exists
                    overlay.setValueAt(i, base.valueAt(base_i))
                    if (new_value != null) {
                        base.setValueAt(base_i, new_value)
                    } else {
                        base.removeAt(base_i)
                    }
                } else {
                    // there isn't a base value
                    overlay.setValueAt(i, null)
                    base.put(key, old_value)
                }
            }
        }
    }
}
