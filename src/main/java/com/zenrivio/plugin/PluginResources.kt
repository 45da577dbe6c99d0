package com.zenrivio.plugin

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import com.zenrivio.android.debug.McLog
import java.io.InputStream
import java.util.concurrent.locks.ReadWriteLock

/**
 * Lookups try the [OverlayResources] first, then the compressed strings and colors,
 * then these resources and finally the base resources.
 *
 * This class is thread-safe: we use [ReadWriteLock] in PluginResources to protect
 * resource access.
 */
class PluginResources private constructor(
    context: Context,
    assets: AssetManager?,
    metrics: DisplayMetrics,
    config: Configuration?,
    own: Boolean,
    sync: ReadWriteLock?
) :
    AbsResources(assets, metrics, config, own) {
    /**
     * Set only under the write lock, by initialize() and setOverlayResources(). Lookups read it
     * under the read lock. When it is null, every lookup goes straight to the compressed tables or
     * the inherited resources.
     */
    private var mOverlayResources: OverlayResources? = null
    /**
     * This is nullable because the base constructor calls updateConfiguration() before this
     * class's init block assigns it. After construction it is never null, which is why the lookups
     * use !!.
     */
    private val mReadWriteLock: ReadWriteLock?

    private val mContext: Context
    private val mCompressedStrings: CompressedStrings
    private val mCompressedColors: CompressedColors

    //Base resources used as the last fallback
    private var mBaseResources: Resources? = null

    /**
     * Wraps existing Resources. It reuses their assets, metrics and configuration, passes own =
     * false, and keeps them as the last fallback for every lookup.
     */
    constructor(context: Context, raw: Resources, sync: ReadWriteLock) : this(
        context,
        raw.assets,
        raw.displayMetrics,
        raw.configuration,
        false,
        sync
    ) {
        // Only this constructor sets the base resources. Instances built with the other
        // constructor leave it null, so their final fallback has nothing to call.
        mBaseResources = raw
    }

    /**
     * @param assets The [AssetManager] to use.
     * @param metrics The [metrics][DisplayMetrics] to apply.
     * @param config The [configuration][Configuration] to use.
     */
    constructor(
        context: Context,
        assets: AssetManager?,
        metrics: DisplayMetrics,
        config: Configuration?,
        sync: ReadWriteLock
    ) : this(context, assets, metrics, config, true, sync)

    /**
     * Runs after the base constructor has finished. Any override the base constructor calls sees
     * these fields still unset.
     */
    init {
        mReadWriteLock = sync
        mContext = context
        // The compressed tables receive this instance while it is still being constructed.
        mCompressedStrings = CompressedStrings(context, this)
        mCompressedColors = CompressedColors(context, this)
    }
    /**
     * Return a color integer associated with a particular
     * resource id, handling only simple colors, not color
     * state lists.  If the resource holds a color state list, it is handled
     * as follows: if the state list is a single solid color, that color will
     * be return; otherwise, the default color will be return.  Note
     * that Color state list should be described as [android.content.res.ColorStateList]
     *
     * @param id Resource identifier.
     * @return Single color value in the form 0xAARRGGBB.
     */
    @Deprecated("Deprecated in Java")
    override fun getColor(id: Int): Int {
        // Null means no layer has answered yet. A boxed Int is used so that "not found" can be
        // told apart from a real color value of 0.
        var ret: Int? = null
        // The lock covers only the overlay and compressed lookups. The inherited and base lookups
        // below run after it is released, so they do not hold it.
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                // If no overlay is set, this yields null, the same as a miss.
                ret = mOverlayResources?.getColorValue(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getColor: mOverlayResources failed")
            }
            // Reached when the overlay is absent, returned null, or threw NotFoundException.
            // Compressed colors are consulted only in that case.
            if (ret == null) {
                try {
                    //try to get compressed colors
                    ret = mCompressedColors.getColor(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            // The failure is only logged, while the lock is still held. Control then falls through
            // to the inherited lookup.
            if (isException) {
                McLog.i(LOG_TAG, "getColor: mCompressedColors failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        // Order after the locked layers: inherited resources first, then the base resources. If
        // the base lookup also misses, its NotFoundException reaches the caller.
        return try {
            superGetColor(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getColor:Fall back to Base Resource")
            (mBaseResources ?: throw e).getColor(id)
        }
    }

    /**
     * Return a drawable object associated with a particular
     * resource ID. Various types of
     * objects will be returned depending on the underlying resource -- for
     * example, a solid color, PNG image, scalable image, etc. The Drawable
     * API hides these implementation details.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     *
     * @return Drawable An object that can be used to draw this resource.
     */
    @Deprecated("Deprecated in Java")
    override fun getDrawable(id: Int): Drawable {
        // Drawables have no compressed layer. The order is overlay, then inherited, then base.
        var ret: Drawable? = null
        mReadWriteLock!!.readLock().lock()
        try {
            // A NotFoundException from the overlay is swallowed here and treated as a miss.
            ret = mOverlayResources?.getDrawable(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDrawable: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDrawable(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDrawable: Fall back to Base Resource")
            (mBaseResources ?: throw e).getDrawable(id)
        }
    }

    /**
     * Return the string associated with a particular resource ID that has
     * been pluralized for the given quantity.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param quantity The number used to get the correct string for the
     * current language's plural rules.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        // Plurals have no compressed layer.
        var ret: String? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getQuantityString(id, quantity)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getQuantityString: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetQuantityString(id, quantity)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getQuantityString: Fall back to Base Resource")
            (mBaseResources ?: throw e).getQuantityString(id, quantity)
        }
    }

    /**
     * Same layered order as getColor, with the compressed strings as the second layer.
     */
    override fun getString(id: Int): String {
        var ret: String? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                ret = mOverlayResources?.getString(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getString: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    val text = mCompressedStrings.getText(id)
                    if (text != null) {
                        // The CharSequence is flattened, so any styling spans are dropped from the
                        // returned String.
                        ret = text.toString()
                    }
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getString: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetString(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getString: Fall back to Base Resource")
            (mBaseResources ?: throw e).getString(id)
        }
    }

    /**
     * Unlike getString, this returns the compressed value unchanged, so spans survive.
     */
    override fun getText(id: Int): CharSequence {
        var ret: CharSequence? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                ret = mOverlayResources?.getText(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getText: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    ret = mCompressedStrings.getText(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getText: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetText(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getText: Fall back to Base Resource")
            (mBaseResources ?: throw e).getText(id)
        }
    }

    @Throws(NotFoundException::class)
    override fun openRawResource(id: Int): InputStream {
        // The caller owns the stream and must close it, whichever layer opened it.
        var `is`: InputStream? = null
        mReadWriteLock!!.readLock().lock()
        try {
            `is` = mOverlayResources?.openRawResource(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "openRawResource: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (`is` != null) {
            return `is`
        }
        return try {
            superOpenRawResource(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "openRawResource: Fall back to Base Resource")
            (mBaseResources ?: throw e).openRawResource(id)
        }
    }

    /**
     * These wrappers reach the inherited lookup directly, skipping the overlay and compressed
     * layers, and take no lock.
     */
    internal fun superGetColor(id: Int): Int {
        return super.getColor(id)
    }

    internal fun superGetDrawable(id: Int): Drawable {
        return super.getDrawable(id)
    }

    internal fun superGetQuantityString(id: Int, quantity: Int): String {
        return super.getQuantityString(id, quantity)
    }

    internal fun superGetString(id: Int): String {
        return super.getString(id)
    }

    internal fun superGetText(id: Int): CharSequence {
        return super.getText(id)
    }

    internal fun superOpenRawResource(id: Int): InputStream {
        return super.openRawResource(id)
    }

    /**
     * The theme is passed on unchanged to the inherited lookup.
     */
    internal fun superGetColor(id: Int, theme: Theme?): Int {
        return super.getColor(id, theme)
    }

    internal fun superGetDrawable(id: Int, theme: Theme?): Drawable {
        return super.getDrawable(id, theme)
    }

    internal fun superGetQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return super.getQuantityString(id, quantity, *formatArgs)
    }

    internal fun superGetString(id: Int, vararg formatArgs: Any?): String {
        return super.getString(id, *formatArgs)
    }

    internal fun superGetText(id: Int, def: CharSequence): CharSequence {
        return super.getText(id, def)
    }

    internal fun superOpenRawResource(id: Int, value: TypedValue): InputStream {
        return super.openRawResource(id, value)
    }

    /**
     * Return a color integer associated with a particular
     * resource id, handling only simple colors, not color
     * state lists.  If the resource holds a color state list, it is handled
     * as follows: if the state list is a single solid color, that color will
     * be returned; otherwise, the default color will be returned.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param theme The theme used to style the color attributes, may be
     * `null`.
     *
     * @return Single color value in the form 0xAARRGGBB.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        // The overlay and compressed layers are looked up by id alone. The theme affects only the
        // inherited and base fallbacks.
        var ret: Int? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                // An overlay color is returned as-is, without applying the theme.
                ret = mOverlayResources?.getColorValue(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getColor theme: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed colors
                    ret = mCompressedColors.getColor(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getColor theme: mCompressedColors failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetColor(id, theme)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getColor with theme:Fall back to Base Resource")
            (mBaseResources ?: throw e).getColor(id, theme)
        }
    }

    /**
     * Return a drawable object associated with a particular
     * resource ID and styled for the specified theme. Various types of
     * objects will be returned depending on the underlying resource -- for
     * example, a solid color, PNG image, scalable image, etc. The Drawable
     * API hides these implementation details.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param theme The theme used to style the color attributes, may be
     * `null`.
     *
     * @return Drawable An object that can be used to draw this resource.
     */
    override fun getDrawable(id: Int, theme: Theme?): Drawable {
        var ret: Drawable? = null
        mReadWriteLock!!.readLock().lock()
        try {
            // The overlay drawable is fetched without the theme. Only the fallbacks receive it.
            ret = mOverlayResources?.getDrawable(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDrawable theme: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDrawable(id, theme)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDrawable with theme: Fall back to Base Resource")
            (mBaseResources ?: throw e).getDrawable(id, theme)
        }
    }

    /**
     * Return the string associated with a particular resource ID that has
     * been pluralized for the given quantity.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param quantity The number used to get the correct string for the
     * current language's plural rules.
     * @param formatArgs The format arguments that will be used for substitution.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        // The overlay receives the format arguments. Formatting happens inside the overlay.
        var ret: String? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getQuantityString(id, quantity, *formatArgs)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getQuantityString format arg: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetQuantityString(id, quantity, *formatArgs)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getQuantityString with format arg: Fall back to Base Resource")
            (mBaseResources ?: throw e).getQuantityString(id, quantity, *formatArgs)
        }
    }

    /**
     * Open a data stream for reading a raw resource associated
     * with a particular resource ID. For indexable resources (such
     * as PNG files), this
     * will return the uncompressed data.
     *
     * @param id The resource identifier to open, as generated by the appt
     * tool.
     * @param value The TypedValue object to hold information about the resource.
     *
     * @return InputStream Access to the resource data.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    override fun openRawResource(id: Int, value: TypedValue): InputStream {
        var `is`: InputStream? = null
        mReadWriteLock!!.readLock().lock()
        try {
            // The overlay may fill the TypedValue before returning. A fallback call then writes
            // into the same instance.
            `is` = mOverlayResources?.openRawResource(id, value)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "openRawResource typed values: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (`is` != null) {
            return `is`
        }
        return try {
            superOpenRawResource(id, value)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "openRawResource, value: Fall back to Base Resource")
            (mBaseResources ?: throw e).openRawResource(id, value)
        }
    }

    /**
     * Return the CharSequence associated with a particular resource ID.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param def The default CharSequence to return.
     *
     * @return CharSequence The string data associated with the resource,
     * or def if it is not found.
     */
    override fun getText(id: Int, def: CharSequence): CharSequence {
        // def is used only by the inherited and base fallbacks. A compressed or overlay hit
        // returns its own text instead.
        var ret: CharSequence? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                ret = mOverlayResources?.getText(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getText id: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    ret = mCompressedStrings.getText(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getText id: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            // The inherited lookup returns def rather than throwing when the id is absent. In that
            // case the base resources are never consulted.
            superGetText(id, def)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getText def: Fall back to Base Resource")
            (mBaseResources ?: throw e).getText(id, def)
        }
    }

    /**
     * Return the string associated with a particular resource ID,
     * substituting format arguments into it.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param formatArgs The format arguments that will be used for
     * substitution.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    override fun getString(id: Int, vararg formatArgs: Any): String {
        // This follows the same order as getString(id). The compressed text is formatted here,
        // because the compressed layer stores unformatted text.
        var ret: String? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                ret = mOverlayResources?.getString(id, *formatArgs)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getString format: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    val text = mCompressedStrings.getText(id)
                    if (text != null) {
                        // The locale is taken from this instance's configuration. For example, the
                        // format "%.1f" with 1.5 gives "1,5" under a German locale and "1.5" under
                        // an English one. A bad format string throws IllegalFormatException, which
                        // is not caught here.
                        ret = String.format(configuration.locale, text.toString(), *formatArgs)
                    }
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getString format: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetString(id, *formatArgs)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getString with format arg: Fall back to Base Resource")
            (mBaseResources ?: throw e).getString(id, *formatArgs)
        }
    }

    /**
     * The write lock waits until no lookup holds the read lock, so memory is never released under
     * a reader that is still running. The instance stays usable afterwards.
     */
    fun freeMemory() {
        mReadWriteLock!!.writeLock().lock()
        try {
            if (mOverlayResources != null) {
                // The overlay is released but stays set. Later lookups still go to it first.
                mOverlayResources!!.freeMemory()
            }
            mCompressedStrings.freeMemory()
            mCompressedColors.freeMemory()
        } finally {
            mReadWriteLock.writeLock().unlock()
        }
    }

    @Throws(NotFoundException::class)
    override fun getAnimation(id: Int): XmlResourceParser {
        // Animations have no compressed layer. The caller owns the returned parser and should
        // close it.
        var ret: XmlResourceParser? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getAnimation(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getAnimation: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetAnimation(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getAnimation: Fall back to Base Resource")
            (mBaseResources ?: throw e).getAnimation(id)
        }
    }

    override fun getBoolean(id: Int): Boolean {
        // A boxed Boolean is used so that a real false is not mistaken for a miss.
        var ret: Boolean? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getBooleanValue(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getBoolean: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetBoolean(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getBoolean: Fall back to Base Resource")
            (mBaseResources ?: throw e).getBoolean(id)
        }
    }

    /**
     * Return a color state list associated with a particular resource ID.  The
     * resource may contain either a single raw color value or a complex
     * [ColorStateList][android.content.res.ColorStateList] holding multiple possible states.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     *
     * @return ColorStateList Color state list holding multiple states.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    @Deprecated("Deprecated in Java")
    override fun getColorStateList(id: Int): ColorStateList {
        // A color state list lookup never consults the compressed colors, unlike getColor.
        var ret: ColorStateList? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getColorStateList(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getColorStateList: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetColorStateList(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getColorStateList: Fall back to Base Resource")
            (mBaseResources ?: throw e).getColorStateList(id)
        }
    }

    override fun getDimension(id: Int): Float {
        // The overlay's value is returned as given. No metrics conversion is applied here.
        var ret: Float? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getDimensionValue(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDimension: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDimension(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDimension: Fall back to Base Resource")
            (mBaseResources ?: throw e).getDimension(id)
        }
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        // The overlay supplies the already-converted pixel value.
        var ret: Int? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getDimensionPixelOffsetValue(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDimensionPixelOffset: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDimensionPixelOffset(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDimensionPixelOffset: Fall back to Base Resource")
            (mBaseResources ?: throw e).getDimensionPixelOffset(id)
        }
    }

    override fun getDimensionPixelSize(id: Int): Int {
        var ret: Int? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getDimensionPixelSizeValue(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDimensionPixelSize: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDimensionPixelSize(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDimensionPixelSize: Fall back to Base Resource")
            (mBaseResources ?: throw e).getDimensionPixelSize(id)
        }
    }

    /**
     * Return a drawable object associated with a particular resource ID and
     * for the specified density.  If the density is different
     * from the table's density, the returned drawable has a Bitmap whose
     * density is equals to the given density.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param density The desired screen density indicated by the resource as
     * found in [DisplayMetrics]. A value of 0 means to use the
     * density returned by [.getDisplayMetrics].
     *
     * @return Drawable An object that can be used to draw this resource.
     */
    @Deprecated("Deprecated in Java")
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        // The density is forwarded to every layer unchanged. Per the contract, 0 means the current
        // display density.
        var ret: Drawable? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getDrawableForDensity(id, density)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getDrawableForDensity: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetDrawableForDensity(id, density)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getDrawableForDensity: Fall back to Base Resource")
            // A null from either fallback fails the !! and throws NullPointerException instead of
            // returning null.
            (mBaseResources ?: throw e).getDrawableForDensity(id, density)
        }!!
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        var ret: Float? = null
        mReadWriteLock!!.readLock().lock()
        try {
            // base and pbase go to the overlay as they are. For example, 50% with base 200 yields
            // 100.0.
            ret = mOverlayResources?.getFractionValue(id, base, pbase)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getFraction: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetFraction(id, base, pbase)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getFraction: Fall back to Base Resource")
            (mBaseResources ?: throw e).getFraction(id, base, pbase)
        }
    }

    /**
     * Return an integer associated with a particular resource ID.  If the
     * resource holds something other than an integer, a NotFoundException
     * is thrown.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     *
     * @return Integer The integer value contained in the resource.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist or is not an integer
     */
    override fun getInteger(id: Int): Int {
        var ret: Int? = null
        mReadWriteLock!!.readLock().lock()
        try {
            // A boxed Int is used so that 0 stays a valid hit.
            ret = mOverlayResources?.getIntegerValue(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getInteger: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetInteger(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getInteger: Fall back to Base Resource")
            (mBaseResources ?: throw e).getInteger(id)
        }
    }

    override fun getLayout(id: Int): XmlResourceParser {
        // Layouts have no compressed layer. The parser returned by any layer must be closed by the
        // caller.
        var ret: XmlResourceParser? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getLayout(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getLayout: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetLayout(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getLayout: Fall back to Base Resource")
            (mBaseResources ?: throw e).getLayout(id)
        }
    }

    /**
     * Return a movie object associated with the particular resource ID.
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @return Movie The movie for this resource.
     * @see android.graphics.Movie.decodeFile
     * @see android.graphics.Movie.decodeByteArray
     */
    @Deprecated("Deprecated in Java")
    override fun getMovie(id: Int): Movie {
        var ret: Movie? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getMovie(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getMovie: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetMovie(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getMovie: Fall back to Base Resource")
            // As in getDrawableForDensity, a null Movie from either fallback becomes a
            // NullPointerException through !!.
            (mBaseResources ?: throw e).getMovie(id)
        }!!
    }

    /**
     * Returns the string necessary for grammatically correct pluralization
     * of the given resource ID for the given quantity.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     * @param quantity The number used to get the correct string for the
     * current language's plural rules.
     *
     * @return CharSequence The string data associated with the resource.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        // Plurals bypass the compressed strings. Only the overlay, inherited and base layers take
        // part.
        var ret: CharSequence? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getQuantityText(id, quantity)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getQuantityText: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetQuantityText(id, quantity)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getQuantityText: Fall back to Base Resource")
            (mBaseResources ?: throw e).getQuantityText(id, quantity)
        }
    }

    override fun getStringArray(id: Int): Array<String> {
        // Array lookups do go through the compressed strings, in the same order as getString.
        var ret: Array<String>? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                // An array returned by the overlay is handed to the caller without copying here.
                ret = mOverlayResources?.getStringArray(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getStringArray: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    ret = mCompressedStrings.getStringArray(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getStringArray: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetStringArray(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getStringArray: Fall back to Base Resource")
            (mBaseResources ?: throw e).getStringArray(id)
        }
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        // Same layered order as getStringArray, but it keeps CharSequence elements.
        var ret: Array<CharSequence>? = null
        mReadWriteLock!!.readLock().lock()
        try {
            var isException = false
            try {
                ret = mOverlayResources?.getTextArray(id)
            } catch (e: NotFoundException) {
                McLog.i(LOG_TAG, "getTextArray: mOverlayResources failed")
            }
            if (ret == null) {
                try {
                    //try to get compressed strings
                    ret = mCompressedStrings.getTextArray(id)
                } catch (e: NotFoundException) {
                    isException = true
                }
            }
            if (isException) {
                McLog.i(LOG_TAG, "getTextArray: mCompressedStrings failed")
            }
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetTextArray(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getTextArray: Fall back to Base Resource")
            (mBaseResources ?: throw e).getTextArray(id)
        }
    }

    /**
     * Returns an XmlResourceParser through which you can
     * retrieve the data for the given resource ID.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     *
     * @return XmlResourceParser A new parser object through which you can
     * read the XML data.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    override fun getXml(id: Int): XmlResourceParser {
        // The caller must close the returned parser.
        var ret: XmlResourceParser? = null
        mReadWriteLock!!.readLock().lock()
        try {
            ret = mOverlayResources?.getXml(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "getXml: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (ret != null) {
            return ret
        }
        return try {
            superGetXml(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "getXml: Fall back to Base Resource")
            (mBaseResources ?: throw e).getXml(id)
        }
    }

    /**
     * This replaces the overlay and tells both compressed tables that the configuration changed,
     * all under one write lock. No reader can see the new overlay next to stale compressed data.
     */
    fun initialize(overlayResources: OverlayResources?) {
        mReadWriteLock!!.writeLock().lock()
        try {
            // Passing null removes the overlay. After that, lookups start at the compressed layer.
            mOverlayResources = overlayResources
            // Strings are notified before colors. Both calls finish before the lock is released.
            mCompressedStrings.onConfigurationChanged()
            mCompressedColors.onConfigurationChanged()
        } finally {
            mReadWriteLock.writeLock().unlock()
        }
    }

    /**
     *
     * Retrieve a set of basic attribute values from
     * an AttributeSet, not performing styling of them using a theme
     * and/or style resources.
     *
     * @param set The current attribute values to retrieve.
     * @param attrs The specific attributes to be retrieved.
     * @return Returns an array of TypedArray holding the requested values.
     */
    override fun obtainAttributes(set: AttributeSet, attrs: IntArray): TypedArray {
        // Attributes are never layered. The overlay and compressed tables are not consulted and no
        // lock is taken.
        return super.obtainAttributes(set, attrs)
    }

    /**
     * Return an array of heterogeneous values.
     *
     * @param id The desired resource identifier, as generated by the aapt
     * tool. This integer encodes the package, type, and resource
     * entry. The value 0 is an invalid identifier.
     *
     * @return Returns a TypedArray holding an array of the array values.
     * Be sure to call TypedArray.recycle() when done with
     * it.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    override fun obtainTypedArray(id: Int): TypedArray {
        // Typed arrays come only from the inherited resources. Overlay entries are not seen here.
        return super.obtainTypedArray(id)
    }

    /**
     * Open a file descriptor for reading a raw resource associated with a
     * particular resource ID.  This only works for uncompressed resources.
     *
     * @param id The resource identifier to open, as generated by the appt
     * tool.
     *
     * @return AssetFileDescriptor A new file descriptor you can use to read
     * the resource.  This includes the file descriptor itself,
     * as well as the offset and length of data where the resource appears
     * in the file.
     *
     * @throws NotFoundException Throws NotFoundException if the given ID
     * does not exist.
     */
    @Throws(NotFoundException::class)
    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        // The caller owns the descriptor and must close it.
        var `is`: AssetFileDescriptor? = null
        mReadWriteLock!!.readLock().lock()
        try {
            `is` = mOverlayResources?.openRawResourceFd(id)
        } catch (e: NotFoundException) {
            McLog.i(LOG_TAG, "openRawResourceFd: mOverlayResources failed")
        } finally {
            mReadWriteLock.readLock().unlock()
        }
        if (`is` != null) {
            return `is`
        }
        return try {
            superOpenRawResourceFd(id)
        } catch (e: NotFoundException) {
            McLog.d(LOG_TAG, "openRawResourceFd: Fall back to Base Resource")
            (mBaseResources ?: throw e).openRawResourceFd(id)
        }
    }

    /**
     * Like initialize(), but it sends the tables an overlay-change notice instead of a
     * configuration-change notice.
     */
    fun setOverlayResources(overlayResources: OverlayResources?) {
        mReadWriteLock!!.writeLock().lock()
        try {
            mOverlayResources = overlayResources
            mCompressedStrings.onOverlayResourcesChanged()
            mCompressedColors.onOverlayResourcesChanged()
        } finally {
            mReadWriteLock.writeLock().unlock()
        }
    }

    internal fun superGetAnimation(id: Int): XmlResourceParser {
        return super.getAnimation(id)
    }

    internal fun superGetBoolean(id: Int): Boolean {
        return super.getBoolean(id)
    }

    internal fun superGetColorStateList(id: Int): ColorStateList {
        return super.getColorStateList(id)
    }

    internal fun superGetDimension(id: Int): Float {
        return super.getDimension(id)
    }

    internal fun superGetDimensionPixelOffset(id: Int): Int {
        return super.getDimensionPixelOffset(id)
    }

    internal fun superGetDimensionPixelSize(id: Int): Int {
        return super.getDimensionPixelSize(id)
    }

    internal fun superGetDrawableForDensity(id: Int, density: Int): Drawable? {
        return super.getDrawableForDensity(id, density)
    }

    internal fun superGetFraction(id: Int, base: Int, pbase: Int): Float {
        return super.getFraction(id, base, pbase)
    }

    internal fun superGetInteger(id: Int): Int {
        return super.getInteger(id)
    }

    internal fun superGetLayout(id: Int): XmlResourceParser {
        return super.getLayout(id)
    }

    internal fun superGetMovie(id: Int): Movie? {
        return super.getMovie(id)
    }

    internal fun superGetQuantityText(id: Int, quantity: Int): CharSequence {
        return super.getQuantityText(id, quantity)
    }

    internal fun superGetStringArray(id: Int): Array<String> {
        return super.getStringArray(id)
    }

    internal fun superGetTextArray(id: Int): Array<CharSequence> {
        return super.getTextArray(id)
    }

    internal fun superGetXml(id: Int): XmlResourceParser {
        return super.getXml(id)
    }

    internal fun superOpenRawResourceFd(id: Int): AssetFileDescriptor {
        return super.openRawResourceFd(id)
    }

    /**
     * Exposed so the inherited configuration can be updated without the overlay and compressed
     * tables also being updated.
     */
    internal fun superUpdateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        super.updateConfiguration(config, metrics)
    }

    @Deprecated("Deprecated in Java")
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        // This runs unconditionally, so the inherited configuration is applied even during base
        // construction, when the layers below do not exist yet.
        superUpdateConfiguration(config, metrics)
        // The lock is still null when the base constructor calls this method
        if (mReadWriteLock != null) {
            mReadWriteLock.writeLock().lock()
            try {
                // The overlay gets the new configuration before the compressed tables are
                // notified, so anything they read from it afterwards is already current.
                mOverlayResources?.updateConfiguration(config, metrics)
                mCompressedStrings.onConfigurationChanged()
                mCompressedColors.onConfigurationChanged()
            } finally {
                mReadWriteLock.writeLock().unlock()
            }
        }
    }

    /**
     * LOG_TAG tags every McLog line from this class. Layer misses log at info level and base
     * fallbacks at debug level.
     */
    companion object {
        private const val LOG_TAG = "PluginResources"
    }
}
