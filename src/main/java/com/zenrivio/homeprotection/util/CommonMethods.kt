package com.zenrivio.homeprotection.util

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zenrivio.homeprotection.ui.R

/**
 * View helpers shared by the home network screens.
 */
object CommonMethods {

    /**
     * Tints an online device's icon with the online colour; an offline device's icon keeps its
     * own colours.
     */
    fun setDeviceStatusTintToIV(isTintRequired: Boolean, targetIV: ImageView) {
        if (isTintRequired) {
            targetIV.setColorFilter(ContextCompat.getColor(targetIV.context, R.color.device_online_tint))
        } else {
            targetIV.clearColorFilter()
        }
    }

    fun expand(view: View) {
        view.visibility = View.VISIBLE
    }

    fun collapse(view: View) {
        view.visibility = View.GONE
    }
}
