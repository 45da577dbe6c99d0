package com.zenrivio.plugin.legacy

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * The qualifiers of one external resource folder, parsed from its name the way Android names
 * resource folders: "<type>[-<language>[-r<REGION>]][-<density>]", e.g. "drawable",
 * "drawable-xhdpi" or "drawable-fr-rCA-hdpi". Folders with any other qualifier are not taken.
 *
 * Sorted, the more specific folders come first (language and region before none), then the higher
 * densities, so the loader walks each id's candidates from the best to the most general.
 */
class AssetQualifiers private constructor(
    val resourceType: String,
    private val language: String?,
    private val region: String?,
    private val density: Int
) : Comparable<AssetQualifiers> {

    /**
     * The density to tag a decoded bitmap with: the folder's density, DENSITY_NONE for "nodpi",
     * or the default (medium) density for a folder without one.
     */
    val resourceDensity: Int
        get() = if (density == DENSITY_UNSET) TypedValue.DENSITY_DEFAULT else density

    /**
     * 0: the locale does not match; 255: the locale and the screen density match exactly;
     * 3: the locale matches, the folder is for another density; 1: the locale matches and the
     * folder has no density (or "nodpi").
     */
    fun match(config: Configuration, densityDpi: Int): Int {
        val locale = if (config.locales.isEmpty) null else config.locales[0]
        if (language != null && !language.equals(locale?.language, ignoreCase = true)) {
            return 0
        }
        if (region != null && !region.equals(locale?.country, ignoreCase = true)) {
            return 0
        }
        return when (density) {
            DENSITY_UNSET, TypedValue.DENSITY_NONE -> 1
            densityDpi -> 255
            else -> 3
        }
    }

    /**
     * True when both folders are for the same type and locale and differ in density only.
     */
    fun isAlternativeDensity(other: AssetQualifiers): Boolean {
        return resourceType == other.resourceType && language == other.language && region == other.region &&
                density != other.density
    }

    override fun compareTo(other: AssetQualifiers): Int {
        var result = resourceType.compareTo(other.resourceType)
        if (result == 0) {
            result = compareSpecific(language, other.language)
        }
        if (result == 0) {
            result = compareSpecific(region, other.region)
        }
        if (result == 0) {
            // Higher densities first; no density (0) and "nodpi" last.
            result = rank(other.density).compareTo(rank(density))
        }
        return result
    }

    override fun toString(): String {
        return "AssetQualifiers { type = $resourceType, language = $language, region = $region, density = $density }"
    }

    companion object {
        private const val DENSITY_UNSET = 0

        private val DENSITIES = mapOf(
            "ldpi" to DisplayMetrics.DENSITY_LOW,
            "mdpi" to DisplayMetrics.DENSITY_MEDIUM,
            "tvdpi" to DisplayMetrics.DENSITY_TV,
            "hdpi" to DisplayMetrics.DENSITY_HIGH,
            "xhdpi" to DisplayMetrics.DENSITY_XHIGH,
            "xxhdpi" to DisplayMetrics.DENSITY_XXHIGH,
            "xxxhdpi" to DisplayMetrics.DENSITY_XXXHIGH,
            "nodpi" to TypedValue.DENSITY_NONE
        )

        private fun compareSpecific(a: String?, b: String?): Int {
            return when {
                a == b -> 0
                a == null -> 1
                b == null -> -1
                else -> a.compareTo(b)
            }
        }

        private fun rank(density: Int): Int = if (density == TypedValue.DENSITY_NONE) DENSITY_UNSET else density

        /**
         * Returns null for a folder name that is not "<type>" followed by the qualifiers above, in
         * that order.
         */
        fun newInstance(folderName: String): AssetQualifiers? {
            val parts = folderName.split('-')
            val type = parts[0]
            if (type.isEmpty()) {
                return null
            }
            var language: String? = null
            var region: String? = null
            var density = DENSITY_UNSET
            var index = 1
            if (index < parts.size && parts[index].length == 2 && parts[index].all { it in 'a'..'z' }) {
                language = parts[index++]
                if (index < parts.size && parts[index].length == 3 && parts[index][0] == 'r' &&
                        parts[index].substring(1).all { it in 'A'..'Z' }) {
                    region = parts[index++].substring(1)
                }
            }
            if (index < parts.size) {
                val qualifier = parts[index++]
                density = DENSITIES[qualifier]
                        ?: qualifier.removeSuffix("dpi").takeIf { it != qualifier }?.toIntOrNull()
                        ?: return null
            }
            if (index < parts.size) {
                return null
            }
            return AssetQualifiers(type, language, region, density)
        }
    }
}
