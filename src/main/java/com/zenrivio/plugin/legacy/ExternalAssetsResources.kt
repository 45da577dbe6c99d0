/*
 * Serves resources for an overlay by looking each id up through mExternalAssets.getAsset, using
 * the principal Resources for context. Drawables, fonts, layouts, animations, XML, raw streams and
 * movies are built from the asset that is found. Strings, text, arrays, colors, dimensions,
 * numbers, booleans, color state lists and raw file descriptors always return null. Drawables and
 * fonts are cached per id behind weak references, and each cache is locked on its own SparseArray.
 * freeMemory and updateConfiguration clear only the drawable cache.
 */
package com.zenrivio.plugin.legacy

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue

import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.plugin.OverlayResources

import java.io.InputStream
import java.lang.ref.WeakReference

class ExternalAssetsResources(private val mPrincipalResources: Resources, private val mExternalAssets: ExternalAssetsPluginLoader) : OverlayResources {
    /**
     * Stores ConstantState rather than Drawable, so each cache hit hands out a fresh Drawable from
     * newDrawable. The weak references let the collector reclaim entries, and getDrawable removes
     * entries whose reference has been cleared.
     */
    private val drawableRefs = SparseArray<WeakReference<Drawable.ConstantState>>()
    /**
     * Typefaces are returned as stored, with no copy made. Unlike drawableRefs, this cache is
     * never cleared by freeMemory or updateConfiguration.
     */
    private val fontRefs = SparseArray<WeakReference<Typeface>>()

    override fun getQuantityString(id: Int, quantity: Int): String? {
        return null
    }

    override fun getString(id: Int): String? {
        return null
    }

    override fun openRawResource(id: Int): InputStream? {
        // Returns null when the loader has no asset for the id; otherwise the caller owns the
        // returned stream.
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        return asset.getRawStream()
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String? {
        return null
    }

    override fun getString(id: Int, vararg formatArgs: Any): String? {
        return null
    }

    /**
     * The TypedValue argument is neither read nor filled; the result matches the single-argument
     * overload.
     */
    override fun openRawResource(id: Int, value: TypedValue): InputStream? {
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        return asset.getRawStream()
    }

    private fun clearDrawableCache() {
        // Locks the same monitor that getDrawable uses, so a clear cannot interleave with a lookup
        // or insert.
        synchronized(drawableRefs) {
            drawableRefs.clear()
        }
    }

    override fun freeMemory() {
        clearDrawableCache()
    }

    override fun getAnimation(id: Int): XmlResourceParser? {
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        return asset.getXmlParser()
    }

    @FindBugsSuppressWarnings("NP_BOOLEAN_RETURN_NULL")
    override fun getBooleanValue(id: Int): Boolean? {
        return null
    }

    override fun getColorStateList(id: Int): ColorStateList? {
        return null
    }

    override fun getColorValue(id: Int): Int? {
        return null
    }

    override fun getDimensionPixelOffsetValue(id: Int): Int? {
        return null
    }

    override fun getDimensionPixelSizeValue(id: Int): Int? {
        return null
    }

    override fun getDimensionValue(id: Int): Float? {
        return null
    }

    /**
     * Tries the weak cache first, then loads from the asset and caches that drawable's constant
     * state. Only the first load returns the loaded instance itself; later hits return new
     * drawables built from the state.
     */
    override fun getDrawable(id: Int): Drawable? {
        var state: Drawable.ConstantState? = null
        synchronized(drawableRefs) {
            val drawableRef = drawableRefs.get(id)
            if (drawableRef != null) {
                state = drawableRef.get()
                if (state != null) {
                    return state?.newDrawable(mPrincipalResources)
                }

                // The referent was collected, so the dead entry is dropped and the drawable is
                // loaded again below.
                drawableRefs.delete(id)
            }
        }

        // The lock is released while the asset loads, so two threads can both load the same id;
        // the later put overwrites the earlier one.
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        val drawable = asset.getDrawable(mPrincipalResources) ?: return null
        synchronized(drawableRefs) {
            // If constantState is null, a reference to null is stored, and the next lookup treats
            // it as stale and deletes it.
            drawableRefs.put(id, WeakReference(drawable.constantState))
        }
        return drawable
    }

    /**
     * Bypasses the drawable cache and uses the getAsset overload that takes the current
     * configuration and the requested density.
     */
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        val configuration = mPrincipalResources.configuration
        val asset = mExternalAssets.getAsset(id, configuration, density) ?: return null
        return asset.getDrawable(mPrincipalResources)
    }

    /**
     * Unlike the other lookups, this never returns null: a missing asset or font ends in
     * NotFoundException.
     */
    override fun getFont(id: Int): Typeface {
        var typeface: Typeface?
        synchronized(fontRefs) {
            val fontRef = fontRefs.get(id)
            if (fontRef != null) {
                typeface = fontRef.get()
                if (typeface != null) {
                    return typeface!!
                }
                fontRefs.delete(id)
            }
        }

        val asset = mExternalAssets.getAsset(id, mPrincipalResources)
        if (asset != null) {
            val font = asset.getFont(mPrincipalResources)
            if (font != null) {
                synchronized(fontRefs) {
                    fontRefs.put(id, WeakReference(font))
                }
                return font
            }
        }
        // Reached both when no asset exists and when the asset yields no font; the id is included
        // in the message.
        throw Resources.NotFoundException("get font not found $id")
    }

    override fun getFractionValue(id: Int, base: Int, pbase: Int): Float? {
        return null
    }

    override fun getIntegerValue(id: Int): Int? {
        return null
    }

    override fun getLayout(id: Int): XmlResourceParser? {
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        return asset.getXmlParser()
    }

    /**
     * Decodes the movie from the asset's raw stream, then closes the stream whether or not
     * decoding succeeded.
     */
    override fun getMovie(id: Int): Movie? {
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null

        val stream = asset.getRawStream()
        val movie = Movie.decodeStream(stream)

        try {
            // A null stream makes the !! throw, and the catch below absorbs that just like a close
            // failure.
            stream!!.close()
        } catch (e: Exception) {
            // failures while closing the stream are ignored
        }

        return movie
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence? {
        return null
    }

    override fun getStringArray(id: Int): Array<String>? {
        return null
    }

    override fun getText(id: Int): CharSequence? {
        return null
    }

    override fun getTextArray(id: Int): Array<CharSequence>? {
        return null
    }

    override fun getXml(id: Int): XmlResourceParser? {
        val asset = mExternalAssets.getAsset(id, mPrincipalResources) ?: return null
        return asset.getXmlParser()
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor? {
        return null
    }

    /**
     * config and metrics are ignored; dropping cached drawable states makes later getDrawable
     * calls rebuild them from the assets.
     */
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        clearDrawableCache()
    }
}
