package com.android.mcafee.dashboard.model

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * data class CardDrawable
 * Holds the resource ID of the icon image for the card at bottom-right of the card item
 *
 * @param drawableResId resource ID of the icon image for the card at bottom-right of the card item
 * @param drawable Holds the raw data for the drawable
 *
 * @constructor Creates instance of card element
 *
 */
data class CardDrawable(
    @DrawableRes val drawableResId: Int,
    val drawable: Drawable?
) {
    /**
     * Only the resource ID is compared; the drawable object is ignored, so two instances with
     * different raw drawables but the same ID count as the same.
     */
    fun isSame(other: CardDrawable?): Boolean {
        if (other == null) return false
        if (drawableResId != other.drawableResId) return false
        return true
    }

    override fun toString(): String {
        // The drawable itself is left out of the string.
        return "Drawable[redId:$drawableResId]"
    }
}
