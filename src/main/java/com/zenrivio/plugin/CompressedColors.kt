/*
 * Keeps one merged color table: a base set parsed from a compiled XML resource, with an overlay
 * set from an overrides resource (or a fallback resource) applied on top. swapOverlay exchanges
 * values between the base map and the overlay map, so applying it twice restores both. Each reload
 * first swaps the old overlay out, replaces the maps that loaded, then swaps the overlay back in.
 * Signatures read from each file let onConfigurationChanged skip a file whose signature matches
 * the one already loaded, and getColor only ever reads the merged map.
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

open class CompressedColors(context: Context, res: Resources) {

    private val context = context.applicationContext
    private val resources = res
    /**
     * Holds base values with the current overlay applied; the original base values for overlaid
     * ids sit in overlayColors until the next swap.
     */
    private var colors = SparseArray<Int>()
    private var colorArrays = SparseArray<IntArray>()
    /**
     * Before a swap these are the overlay values; after swapOverlay they hold the base values they
     * replaced, or null where the id had no base value.
     */
    private var overlayColors = SparseArray<Int>()
    private var overlayColorArrays = SparseArray<IntArray>()
    private val cache = SparseArray<Array<String>>()

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected var mBaseSignature: String? = null

    @FindBugsSuppressWarnings("CI_CONFUSED_INHERITANCE")
    protected var mOverlaySignature: String? = null

    /**
     * Bypasses only when both signatures are non-null and equal, so the first load, with
     * mBaseSignature still null, always parses the file.
     */
    private val baseFilter = object : FormattedColorsParser.Filter {
        override fun bypass(signature: String?) =
                mBaseSignature != null && signature != null && mBaseSignature == signature
    }

    private val overlayFilter = object : FormattedColorsParser.Filter {
        override fun bypass(signature: String?) =
                mOverlaySignature != null && signature != null && mOverlaySignature == signature
    }

    /**
     * Falls back when the overrides file did not load or yielded no colors.
     */
    private fun shouldFallback(newOverlay: Boolean, overlayColors: SparseArray<Int>?): Boolean =
            !newOverlay || overlayColors == null || overlayColors.size() <= 0

    /**
     * Returns false when the filter bypassed the file; an exception is logged and counts as
     * not loaded, so a partly filled parser is not used.
     */
    private fun loadXml(parser: FormattedColorsParser, xmlResId: Int, filter: FormattedColorsParser.Filter? = null): Boolean {
        var cmpsColors: XmlResourceParser? = null
        try {
            cmpsColors = resources.getXml(xmlResId)
            return parser.loadColorsFromXml(cmpsColors, filter)
        } catch (ex: Exception) {
            McLog.w("CompressedColors", "onAssetsChanged()", ex)
        }
        finally {
            // Closed on every path: success, bypass and a thrown parse error alike.
            cmpsColors?.close()
        }
        return false
    }

    fun freeMemory() {
        cache.clear()
    }

    /**
     * Returns the value after the overlay is applied, or null when neither the base nor the
     * overlay defines the id.
     */
    fun getColor(id: Int): Int? {
        var ret: Int? = colors.get(id);
        return ret
    }

    fun onConfigurationChanged() {
        val parser = FormattedColorsParser(context)
        // A base file whose signature matches mBaseSignature is bypassed, so succeeded is false
        // and the current base stays in place.
        val succeeded = loadXml(parser, R.xml.compressed_colors, baseFilter)
        var newOverlay = FormattedColorsParser(context)
        var newOverlayLoaded = loadXml(newOverlay, R.xml.color_overrrides, overlayFilter)
        if (shouldFallback(newOverlayLoaded, newOverlay.colors)) {
            McLog.d("CompressedColors", "load overlay uncompressed strings")
            newOverlay = FormattedColorsParser(context)
            // The fallback also uses overlayFilter, so it is skipped too when its signature equals
            // the stored overlay signature.
            newOverlayLoaded = loadXml(newOverlay, R.xml.colors, overlayFilter)
        }
        if (succeeded || newOverlayLoaded) {
            // Undo the old overlay only when one side is kept: overlayColors still holds the
            // displaced base values, and a second swap restores the plain base and puts the
            // overlay values back, so they can be reapplied to a new base or be replaced. When
            // both loaded, both maps are replaced outright and need no undo.
            if (!(succeeded && newOverlayLoaded)) {
                // swap in the old overlay
                swapOverlay(colors, overlayColors)
                swapOverlay(colorArrays, overlayColorArrays)
            }

            //Store the build signature
            if (succeeded) {
                // Signatures change only on success, so a failed or bypassed parse leaves the
                // previous one for the next bypass test.
                mBaseSignature = parser.signature;
                colors = parser.colors
                colorArrays = parser.colorArrays
            }

            if (newOverlayLoaded) {
                mOverlaySignature = newOverlay.signature;
                overlayColors = newOverlay.colors
                overlayColorArrays = newOverlay.colorArrays
            }

            // swap in the new overlay
            swapOverlay(colors, overlayColors)
            swapOverlay(colorArrays, overlayColorArrays)

            cache.clear()
        }
    }

    fun onOverlayResourcesChanged() {
        var newOverlay = FormattedColorsParser(context)
        // No filter is passed, so the overlay is reparsed even when its signature is unchanged.
        if (shouldFallback(loadXml(newOverlay, R.xml.color_overrrides), newOverlay.colors)) {
            McLog.d("CompressedColors", "load overlay uncompressed colors")
            newOverlay = FormattedColorsParser(context)
            // The result of this fallback load is not checked; newOverlay's maps replace the
            // overlay whatever they hold.
            loadXml(newOverlay, R.xml.colors)
        }

        // swap in the old overlay
        swapOverlay(colors, overlayColors)
        swapOverlay(colorArrays, overlayColorArrays)
        // Replaced unconditionally, and null if neither overlay file reached its root tag.
        mOverlaySignature = newOverlay.signature;
        overlayColors = newOverlay.colors
        overlayColorArrays = newOverlay.colorArrays

        // swap in the new overlay
        swapOverlay(colors, overlayColors)
        swapOverlay(colorArrays, overlayColorArrays)
        cache.clear()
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
                        // Reached on the undoing call for ids only the overlay defined, which
                        // deletes them from the base again.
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
