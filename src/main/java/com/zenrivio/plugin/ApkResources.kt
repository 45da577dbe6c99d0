/*
 * Serves a plugin APK's resources through the Android Resources API by translating each incoming
 * id through mOverlayResourceIds before the base class looks it up. A lookup that fails either way
 * gets a per-kind fallback: value getters return null, text getters return the literal text
 * "null", and parser and stream getters throw NotFoundException. XML drawables are inflated
 * against mPrincipalResources, and their constant states are weakly cached by mapped id until
 * freeMemory or updateConfiguration clears the cache. The super-prefixed methods expose the base
 * lookups without the id mapping or the fallbacks.
 */
package com.zenrivio.plugin

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue

import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog

import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

/**
 * The asset manager is supplied by the caller. Display metrics and configuration are read from
 * mPrincipalResources once, at construction, and that same Resources object is used later to
 * inflate XML drawables and to build drawables from cached states.
 */
internal class ApkResources(assets: AssetManager?, private val mPrincipalResources: Resources,
 /** Resource id que no APK/Plugin.  */
 private val mOverlayResourceIds: SparseIntArray) : AbsResources(assets, mPrincipalResources.displayMetrics, mPrincipalResources.configuration, true), OverlayResources {

    /** Cache de imagens Drawable. O uso de referencia permite liberar memoria automaticamente. */
    private val drawableCache = SparseArray<WeakReference<Drawable.ConstantState>>()
    /** Cache de [android.util.TypedValue]. Foco em reuso.  */
    private val typedValueCache = AtomicReference<TypedValue>()

    /**
     * Inflates a drawable from a compiled XML file in the plugin and returns null on any failure,
     * so getDrawable and getDrawableForDensity can fall back to the base lookup.
     */
    private fun loadXmlDrawable2(pluginId: Int, value: TypedValue): Drawable? {
        try {
            // value.string holds the file path inside the package, and value.assetCookie says
            // which loaded asset path the file belongs to; both must come from a prior getValue
            // call on the same id.
            val parser = loadXmlResourceParserProxy(value.string.toString(), pluginId,
                    value.assetCookie, "drawable")
            val d = try {
                Drawable.createFromXml(mPrincipalResources, parser)
            } finally {
                // The parser is closed right after inflation, also when createFromXml throws.
                parser.close()
            }
            // The configuration-change mask is copied from the TypedValue, as the framework does
            // for its own drawables.
            d.changingConfigurations = value.changingConfigurations
            return d
        } catch (ex: Exception) {
            McLog.w(TAG, "loadXmlDrawable(" + pluginId + ", " + value + ")", ex)
            return null
        }

    }

    /**
     * Calls the base getLayout directly because this class's own getLayout would map the
     * already-mapped id a second time.
     */
    private fun loadLayoutParser(pluginId: Int): XmlResourceParser {
        return super.getLayout(pluginId)
    }

    /**
     * Uses the same lock as getDrawable's cache reads and writes, so a clear cannot interleave
     * with a lookup.
     */
    private fun clearDrawableCache() {
        synchronized(drawableCache) {
            drawableCache.clear()
        }
    }

    /**
     * Only the drawable cache is dropped; the single cached TypedValue is kept.
     */
    override fun freeMemory() {
        clearDrawableCache()
    }

    override fun getAnimation(id: Int): XmlResourceParser {
        // SparseIntArray.get returns 0 for a missing key, so 0 means the id has no overlay entry
        // and the lookup is skipped entirely.
        var resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getAnimation(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getAnimation(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        // Reached both for an unmapped id and for a mapped id whose lookup threw; the message
        // carries the caller's id, not the mapped one.
        throw NotFoundException("Resource $id not found")
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                // The text is formatted with the configuration's locale, so a text "%d items" with
                // the argument 3 gives "3 items". The arguments are copied into a new array before
                // being spread.
                return String.format(configuration.locale, super.getText(resId).toString(), *Arrays.copyOf(formatArgs, formatArgs.size))
            } catch (e: Exception) {
                McLog.w(TAG, "getString(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        // The literal four-character text "null" is returned, not a null reference.
        return "null"
    }

    override fun getString(id: Int): String {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getText(resId).toString()
            } catch (e: Exception) {
                McLog.w(TAG, "getString(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return "null"
    }

    @FindBugsSuppressWarnings("NP_BOOLEAN_RETURN_NULL")
    override fun getBooleanValue(id: Int): Boolean? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getBoolean(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getBoolean(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    /**
     * The fallback is a list with no state sets and a zero-length color array, so it
     * carries no colors.
     */
    override fun getColorStateList(id: Int): ColorStateList {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getColorStateList(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getColorStateList(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return ColorStateList(arrayOf<IntArray>(), IntArray(0))
    }

    /**
     * Because the result is nullable, a caller can tell a missing color from a real color value of
     * 0.
     */
    override fun getColorValue(id: Int): Int? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getColor(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getColor(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    /**
     * Like the other nullable value getters, this one returns null both when the id is unmapped
     * and when the base lookup throws.
     */
    override fun getDimensionPixelOffsetValue(id: Int): Int? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getDimensionPixelOffset(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getDimensionPixelOffset(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    override fun getDimensionPixelSizeValue(id: Int): Int? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getDimensionPixelSize(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getDimensionPixelSize(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    override fun getDimensionValue(id: Int): Float? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getDimension(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getDimension(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    /**
     * A mapped id is served from the weak ConstantState cache first. On a miss, an XML drawable is
     * inflated and cached. A non-XML drawable, or an XML one that fails to inflate, comes from the
     * base getDrawable and is never cached. Any exception yields null.
     */
    override fun getDrawable(id: Int): Drawable? {
        var ret: Drawable? = null
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                // Tenta obter um Drawable por ConstantState
                synchronized(drawableCache) {
                    val ref = drawableCache.get(resId)
                    if (ref != null) {
                        val state = ref.get()
                        if (state != null) {
                            // Each cache hit builds a new Drawable instance on the shared state,
                            // using the principal resources.
                            return state.newDrawable(mPrincipalResources)
                        } else {
                            // Limpa registro invalido
                            drawableCache.delete(resId)
                        }
                    }
                }

                // A single spare TypedValue is shared between calls. getAndSet(null) hands it to
                // one caller at a time, and a concurrent caller finds the slot empty and allocates
                // its own.
                var outValue: TypedValue? = typedValueCache.getAndSet(null)
                if (outValue == null) {
                    outValue = TypedValue()
                }
                // With resolveRefs set to true, references are followed, so outValue describes the
                // final resource and its file path.
                getValue(resId, outValue, true)
                // Only file-backed values are checked here. For example, a path such as
                // res/drawable/button.xml takes the XML path, while res/drawable/icon.png, or a
                // color value with no string, goes to the base lookup.
                if (outValue.string != null && outValue.string.toString().endsWith(".xml")) {
                    ret = loadXmlDrawable2(resId, outValue)
                    if (ret != null) {
                        synchronized(drawableCache) {
                            // The cache is keyed by the mapped plugin id, not by the caller's id,
                            // so this entry matches the lookup made on later calls.
                            drawableCache.put(resId, WeakReference(ret!!.constantState))
                        }
                    }
                }
                // The TypedValue goes back to the slot for the next call. If an exception escapes
                // before this line, the slot stays empty and the next call allocates a new one.
                typedValueCache.set(outValue)

                if (ret == null) {
                    ret = super.getDrawable(resId)
                }
            } catch (e: Exception) {
                McLog.w(TAG, "getDrawable(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return ret
    }

    /**
     * This follows the same resolution as getDrawable but neither reads nor writes the drawable
     * cache. The density is passed only to the base fallback; the XML path inflates without it.
     */
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        var ret: Drawable? = null
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                var outValue: TypedValue? = typedValueCache.getAndSet(null)
                if (outValue == null) {
                    outValue = TypedValue()
                }
                getValue(resId, outValue, true)
                if (outValue.string != null&&outValue.string.toString().endsWith(".xml")) {
                    ret = loadXmlDrawable2(resId, outValue)
                }
                typedValueCache.set(outValue)

                if (ret == null) {
                    ret = super.getDrawableForDensity(resId, density)
                }
            } catch (e: Exception) {
                McLog.w(TAG, "getDrawable(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return ret
    }

    /**
     * The id is passed through unmapped. Resources.getFont exists only from API level 26, so on
     * older platforms the call fails with NoSuchMethodError; that error and any exception are both
     * turned into NotFoundException.
     */
    override fun getFont(id: Int): Typeface {
        try {
            return super.getFont(id)
        } catch (err: NoSuchMethodError) {
            McLog.d(TAG, "getFont: Exception: $err")
            throw NotFoundException(err.message)
        } catch (e: Exception) {
            McLog.d(TAG, "getFont: Exception: $e")
            throw NotFoundException(e.message)
        }

    }

    /**
     * base and pbase go unchanged to the base lookup, which scales fraction and parent-fraction
     * values by them.
     */
    override fun getFractionValue(id: Int, base: Int, pbase: Int): Float? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getFraction(resId, base, pbase)
            } catch (e: Exception) {
                McLog.w(TAG, "getFraction(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    override fun getIntegerValue(id: Int): Int? {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getInteger(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getInteger(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return null
    }

    /**
     * Parsers come from loadLayoutParser, which reaches the base lookup with the mapped id.
     */
    override fun getLayout(id: Int): XmlResourceParser {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return loadLayoutParser(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getLayout(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        throw NotFoundException("Resource $id not found")
    }

    /**
     * The id is passed through unmapped, and any exception becomes a null result instead of
     * propagating.
     */
    override fun getMovie(id: Int): Movie? {
        try {
            return super.getMovie(id)
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * The plural form is chosen by the base lookup for the quantity under the current
     * configuration.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getQuantityText(resId, quantity).toString()
            } catch (e: Exception) {
                McLog.w(TAG, "getQuantityString(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return "null"
    }

    /**
     * Picks the plural form first and then formats it with the configuration's locale, so "%d
     * files" with quantity 2 and the argument 2 gives "2 files".
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return String.format(configuration.locale, super.getQuantityText(resId, quantity).toString(), *Arrays.copyOf(formatArgs, formatArgs.size))
            } catch (e: Exception) {
                McLog.w(TAG, "getQuantityString(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return "null"
    }

    /**
     * Returns the plain text "null" as its fallback, like the other text getters.
     */
    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getQuantityText(resId, quantity)
            } catch (e: Exception) {
                McLog.w(TAG, "getQuantityText(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return "null"
    }

    override fun getStringArray(id: Int): Array<String> {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getStringArray(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getStringArray(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        // The fallback is a one-element array holding the text "null", not an empty array.
        return arrayOf("null")
    }

    override fun getText(id: Int): CharSequence {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getText(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getText(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return "null"
    }

    /**
     * The fallback is a one-element array holding the text "null".
     */
    override fun getTextArray(id: Int): Array<CharSequence> {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getTextArray(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getTextArray(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        return arrayOf<CharSequence>("null")
    }

    /**
     * This throws like getLayout and getAnimation, because a parser result has no fallback value.
     */
    override fun getXml(id: Int): XmlResourceParser {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.getXml(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "getXml(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        throw NotFoundException("Resource $id not found")
    }

    /**
     * Unlike the other overrides, this one passes the caller's id through unmapped; any exception
     * is rethrown as NotFoundException.
     */
    override fun openRawResource(id: Int): InputStream {
        try {
            return super.openRawResource(id)
        } catch (e: Exception) {
            throw NotFoundException("Resource $id not found")
        }

    }

    /**
     * The base call fills value with the resolved resource data of the mapped id.
     */
    override fun openRawResource(id: Int, value: TypedValue): InputStream {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.openRawResource(resId, value)
            } catch (e: Exception) {
                McLog.w(TAG, "openRawResource(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        // The message includes the caller's id and the TypedValue's text form.
        throw NotFoundException("Resource " + id + " TypedValue " + value + " not found")
    }

    /**
     * The returned descriptor belongs to the caller, who has to close it.
     */
    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        val resId = mOverlayResourceIds.get(id)
        if (resId != 0) {
            try {
                return super.openRawResourceFd(resId)
            } catch (e: Exception) {
                McLog.w(TAG, "openRawResourceFd(" + Integer.toHexString(resId) + "[" + Integer.toHexString(id) + "])", e)
            }

        }
        throw NotFoundException("Resource $id not found")
    }

    /**
     *
     * @param config The new device configuration.
     */
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        super.updateConfiguration(config, metrics)
        // Cached constant states were built under the previous configuration, so the cache is
        // cleared once the base class has taken the new one.
        clearDrawableCache()
    }

    // Direct access to the base implementations, without the overlay id mapping.

    internal fun superOpenRawResource(id: Int): InputStream = super.openRawResource(id)

    internal fun superOpenRawResource(id: Int, value: TypedValue): InputStream = super.openRawResource(id, value)

    internal fun superGetAnimation(id: Int): XmlResourceParser = super.getAnimation(id)

    /**
     * Unlike getBooleanValue, this returns a non-null Boolean and lets the base lookup throw on a
     * bad id.
     */
    internal fun superGetBooleanValue(id: Int): Boolean = super.getBoolean(id)

    internal fun superGetColorStateList(id: Int): ColorStateList = super.getColorStateList(id)

    internal fun superGetColorValue(id: Int): Int = super.getColor(id)

    internal fun superGetDimensionPixelOffset(id: Int): Int = super.getDimensionPixelOffset(id)

    internal fun superGetDimensionPixelSizeValue(id: Int): Int = super.getDimensionPixelSize(id)

    internal fun superGetDimensionValue(id: Int): Float = super.getDimension(id)

    /**
     * No cache is read or filled here, and no exception is caught.
     */
    internal fun superGetDrawable(id: Int): Drawable? = super.getDrawable(id)

    /**
     * The lint check is suppressed because getFont needs API level 26; a caller on an older
     * platform gets NoSuchMethodError.
     */
    @SuppressLint("NewApi")
    internal fun superGetFont(id: Int): Typeface = super.getFont(id)

    internal fun superGetFractionValue(id: Int, base: Int, pbase: Int): Float = super.getFraction(id, base, pbase)

    internal fun superGetIntegerValue(id: Int): Int = super.getInteger(id)

    internal fun superGetMovie(id: Int): Movie? = super.getMovie(id)

    internal fun superGetQuantityText(id: Int, quantity: Int): CharSequence = super.getQuantityText(id, quantity)

    /**
     * Returns the same CharSequence as superGetText, without converting it to String.
     */
    fun superGetString(id: Int): CharSequence = super.getText(id)

    internal fun superGetStringArray(id: Int): Array<String> = super.getStringArray(id)

    fun superGetText(id: Int): CharSequence = super.getText(id)

    fun superGetTextArray(id: Int): Array<CharSequence> = super.getTextArray(id)

    internal fun superGetXml(id: Int): XmlResourceParser = super.getXml(id)

    internal fun superOpenRawResourceFd(id: Int): AssetFileDescriptor = super.openRawResourceFd(id)

    /**
     * Unlike updateConfiguration, this leaves the drawable cache untouched.
     */
    fun superUpdateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        super.updateConfiguration(config, metrics)
    }

    companion object {
        private const val TAG = "ApkResources"
    }
}
