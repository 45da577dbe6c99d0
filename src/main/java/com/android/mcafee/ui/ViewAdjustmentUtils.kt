/*
 * Shrinks and re-spaces Android views, mainly for ChromeOS, and classifies the screen size. Sizes
 * are scaled by a float factor through adjustedValue, and the layout and minimum-size helpers
 * apply it only to positive dimensions, never letting one drop below 1. Padding and Margin carry
 * per-side values from their Builders, where an unset side stays -1. adjustMarginAndPadding hands
 * them to private helpers that keep the view's current value for every negative side.
 * getScreenSize maps the configuration's size bits to ScreenSize.
 */
package com.android.mcafee.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object ViewAdjustmentUtils {
    /**
     * enum class defined to map screen size categories
     */
    enum class ScreenSize {
        /**
         * For Small screen
         */
        SMALL,

        /**
         * For Normal screen
         */
        NORMAL,

        /**
         * For Large screen
         */
        LARGE,

        /**
         * For X-Large screen
         */
        XLARGE
    }

    /**
     * Data class to hold new value for Padding
     */
    data class Padding(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    ) {
        /**
         * Every side starts at -1, so a side that is never set keeps the view's current padding in
         * applyPadding; 0 is a real value that clears the side.
         */
        class Builder {
            private var left: Int = -1
                private var top: Int = -1
                private var right: Int = -1
                private var bottom: Int = -1

                fun setLeft(left: Int) = apply { this.left = left }
                fun setTop(top: Int) = apply { this.top = top }
                fun setRight(right: Int) = apply { this.right = right }
                fun setBottom(bottom: Int) = apply { this.bottom = bottom }
                fun build() = Padding(left, top, right, bottom)
        }
    }

    /**
     * Data class to hold new value for Margin
     */
    data class Margin(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    ) {
        /**
         * Unset sides stay -1, which applyMargin reads as keeping the existing margin.
         */
        class Builder {
                private var left: Int = -1
                private var top: Int = -1
                private var right: Int = -1
                private var bottom: Int = -1

                fun setLeft(left: Int) = apply { this.left = left }
                fun setTop(top: Int) = apply { this.top = top }
                fun setRight(right: Int) = apply { this.right = right }
                fun setBottom(bottom: Int) = apply { this.bottom = bottom }
                fun build() = Margin(left, top, right, bottom)
        }
    }

    const val CHROME_OS_VIEW_SHRINK_FACTOR_DEFAULT = 0.7f

    /**
     * Multiplies, then truncates toward zero with toInt: 15 with the default 0.7 gives about 10.5,
     * returned as 10. Small inputs can reach 0, which the callers lift back to 1.
     */
    fun adjustedValue(valueToAdjust: Int, adjustmentFactor: Float = CHROME_OS_VIEW_SHRINK_FACTOR_DEFAULT) =
        (valueToAdjust * adjustmentFactor).toInt()

    /**
     * Masks screenLayout down to its size bits; an undefined or unknown size falls back to NORMAL.
     */
    fun getScreenSize(resources: Resources) = when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
        Configuration.SCREENLAYOUT_SIZE_LARGE -> ScreenSize.LARGE
        Configuration.SCREENLAYOUT_SIZE_NORMAL -> ScreenSize.NORMAL
        Configuration.SCREENLAYOUT_SIZE_SMALL -> ScreenSize.SMALL
        Configuration.SCREENLAYOUT_SIZE_XLARGE -> ScreenSize.XLARGE
        else -> ScreenSize.NORMAL
    }

    /**
     * Expects the view to already have layout params, since it edits them in place instead of
     * creating new ones.
     */
    fun setLayoutParam(view: View, height: Int, width: Int) {
        with(view) {
            with(layoutParams) {
                this.height = height
                this.width = width
                layoutParams = this
            }
        }
    }

    /**
     * Returns true only if a dimension actually changed. MATCH_PARENT (-1), WRAP_CONTENT (-2) and
     * 0 lie outside 1..Int.MAX_VALUE and are kept. For example, height 200 and width WRAP_CONTENT
     * with factor 0.7 give height 140 and an unchanged width, returning true. A lone height of 1
     * maps to 0, is lifted back to 1, and returns false.
     */
    fun adjustLayoutParam(aView: View, heightWidthAdjustFactor: Float = CHROME_OS_VIEW_SHRINK_FACTOR_DEFAULT): Boolean {
        with(aView) {
            with(layoutParams) {
                val originalHeight = this.height
                val originalWidth = this.width
                this.height = when (originalHeight) {
                    // If the height is greater than 0, shrink it by heightWidthAdjustFactor,
                    // keeping it at least 1.
                    in 1..Int.MAX_VALUE -> ViewAdjustmentUtils.adjustedValue(originalHeight, heightWidthAdjustFactor).takeIf { it > 0 } ?: 1
                    else -> originalHeight
                }

                this.width = when (originalWidth) {
                    // If the width is greater than 0, shrink it by heightWidthAdjustFactor,
                    // keeping it at least 1.
                    in 1..Int.MAX_VALUE -> ViewAdjustmentUtils.adjustedValue(originalWidth, heightWidthAdjustFactor).takeIf { it > 0 } ?: 1
                    else -> originalWidth
                }

                // Reassigning the params through the view's setter makes the new sizes take effect
                // in the next layout.
                layoutParams = this
                return (originalHeight != this.height || originalWidth != this.width)
            }
        }
    }

    /**
     * A null margin or padding leaves that part untouched. Inside run the receiver is the Margin
     * or Padding, so this@with is needed to reach the view.
     */
    fun adjustMarginAndPadding(aView: View, margin: Margin?, padding: Padding?) {
        with(aView) {
            margin?.run {
                ViewAdjustmentUtils.applyMargin(this@with, margin)
            }

            padding?.run {
                ViewAdjustmentUtils.applyPadding(this@with, padding)
            }
        }
    }

    private fun applyMargin(targetView: View, margin: Margin) {
        with(targetView) {
            // Views whose params are not MarginLayoutParams are skipped without any change.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                with((layoutParams as ViewGroup.MarginLayoutParams)) {

                    // Each negative side falls back to the current margin: Margin(-1, 20, -1, -1)
                    // over margins (5, 8, 5, 8) sets (5, 20, 5, 8).
                    val left = when (margin.left < 0) {
                        true -> this.leftMargin
                        false -> margin.left
                    }

                    val top = when (margin.top < 0) {
                        true -> this.topMargin
                        false -> margin.top
                    }

                    val right = when (margin.right < 0)  {
                        true -> this.rightMargin
                        false -> margin.right
                    }

                    val bottom = when (margin.bottom < 0) {
                        true -> this.bottomMargin
                        false -> margin.bottom
                    }

                    setMargins(left, top, right, bottom)
                    layoutParams = this
                }
            }
        }
    }

    private fun applyPadding(targetView: View, padding: Padding) {
        with(targetView) {
            // The fallback reads paddingLeft/paddingRight, matching the left/right sides that
            // setPadding writes, so a kept side keeps its own value in RTL layouts too.
            val left = if(padding.left < 0) paddingLeft else padding.left
            val top = if(padding.top < 0) paddingTop else padding.top
            val right = if(padding.right < 0) paddingRight else padding.right
            val bottom = if(padding.bottom < 0) paddingBottom else padding.bottom

            // Padding(-1, -1, -1, 12) over padding (4, 6, 4, 6) results in (4, 6, 4, 12).
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * Method will read the current minimum height/ width of the view and if greater than 0,
     * will shrink either/ both of them by factor of [heightWidthAdjustFactor]
     * If [heightWidthAdjustFactor] is not provided, default [CHROME_OS_VIEW_SHRINK_FACTOR_DEFAULT]
     * will be applied.
     */
    fun adjustMinHeightAndWidth(aView: View, heightWidthAdjustFactor: Float = CHROME_OS_VIEW_SHRINK_FACTOR_DEFAULT) {
        with(aView) {
            val originalHeight = minimumHeight
            val originalWidth = minimumWidth

            // With factor 0.7, a minimum of 3 becomes 2, and a minimum of 1 becomes 0, which is
            // raised back to 1. Zero or negative minimums are written back unchanged.
            val updatedHeight = if (originalHeight > 0) {
                ViewAdjustmentUtils.adjustedValue(originalHeight, heightWidthAdjustFactor).takeIf { it > 0 } ?: 1
            } else {
                originalHeight
            }

            val updatedWidth = if (originalWidth > 0) {
                ViewAdjustmentUtils.adjustedValue(originalWidth, heightWidthAdjustFactor).takeIf { it > 0 } ?: 1
            } else {
                originalWidth
            }

            minimumHeight = updatedHeight
            minimumWidth = updatedWidth
        }
    }
}
