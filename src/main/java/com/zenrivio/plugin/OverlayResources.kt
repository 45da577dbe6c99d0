/*
 * Declares resource lookups keyed by an integer id, covering text, strings, plurals, arrays,
 * colors, dimensions, drawables, XML parsers, raw streams and fonts. Every getter except getFont
 * returns a nullable type, and the primitive kinds are boxed (Int?, Float?, Boolean?), so an
 * implementation can return null instead of a value. updateConfiguration and freeMemory return
 * nothing.
 */
package com.zenrivio.plugin

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.FontRes
import java.io.InputStream

interface OverlayResources {
    /**
     * The text lookups return CharSequence, which can carry styling, while the getString variants
     * return plain String.
     */
    fun getText(id: Int): CharSequence?

    fun getString(id: Int): String?

    fun getString(id: Int, vararg formatArgs: Any): String?

    fun getQuantityString(id: Int, quantity: Int): String?

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String?

    fun getQuantityText(id: Int, quantity: Int): CharSequence?

    fun getStringArray(id: Int): Array<String>?

    fun getTextArray(id: Int): Array<CharSequence>?

    fun getMovie(id: Int): Movie?

    fun getColorValue(id: Int): Int?

    fun getColorStateList(id: Int): ColorStateList?

    fun getDimensionValue(id: Int): Float?

    fun getDimensionPixelOffsetValue(id: Int): Int?

    fun getDimensionPixelSizeValue(id: Int): Int?

    fun getFractionValue(id: Int, base: Int, pbase: Int): Float?

    fun getDrawable(id: Int): Drawable?

    fun getIntegerValue(id: Int): Int?

    fun getBooleanValue(id: Int): Boolean?

    fun getLayout(id: Int): XmlResourceParser?

    fun getAnimation(id: Int): XmlResourceParser?

    fun getXml(id: Int): XmlResourceParser?

    fun openRawResource(id: Int): InputStream?

    fun openRawResource(id: Int, value: TypedValue): InputStream?

    fun openRawResourceFd(id: Int): AssetFileDescriptor?

    fun updateConfiguration(config: Configuration, metrics: DisplayMetrics?)

    fun freeMemory()

    /**
     * Same lookup as getDrawable, plus a density given as a plain Int with no range declared here.
     */
    fun getDrawableForDensity(id: Int, density: Int): Drawable?

    fun getFont(@FontRes id: Int): Typeface
}
