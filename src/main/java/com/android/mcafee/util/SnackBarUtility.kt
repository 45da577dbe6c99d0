/*
 * Shows a Material Snackbar whose default look is replaced by one of two custom layouts, with the
 * text, background or icon set from the error and toast flags. createSnackbar makes the Snackbar
 * with empty text, clears its background and padding, fills the inflated view and inserts it at
 * the front of the Snackbar's layout. show builds the Snackbar and displays it in one call.
 */
package com.android.mcafee.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.android.mcafee.framework.R
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout

object SnackBarUtility {

    @SuppressLint("InflateParams")
    private fun createSnackbar(view: View, text: CharSequence, duration: Int, isError: Boolean, isFtmToast: Boolean): Snackbar {
        val context = view.context
        val snackBar = Snackbar.make(
                view,
                "",
                duration
        )

        // isFtmToast picks the layout, and that choice also decides below whether isError changes
        // the background or the icon.
        val layoutSnackBar = if (isFtmToast) {
            LayoutInflater.from(context).inflate(R.layout.ftm_snackbar_view, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.pps_snackbar_view, null)
        }
        val snackBarView = snackBar.view as SnackbarLayout
        // A transparent background and zero padding let the inflated layout alone define the
        // visible shape.
        snackBar.view.setBackgroundColor(Color.TRANSPARENT)
        snackBarView.setPadding(0, 0, 0, 0)

        val title = layoutSnackBar.findViewById<TextView>(R.id.snackBarMsg)
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // twice.
        if (DeviceUtils.isChromeBook(context)){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textSize_14sp))
        }
        title.setLinkTextColor(context.resources.getColor(R.color.black, view.context?.theme))
        title.text = text
        // Screen readers hear the message as soon as it is built.
        title.announceForAccessibility(text)
        title.requestFocus()


        if (!isFtmToast) {
            if (isError) {
                (layoutSnackBar.findViewById<RelativeLayout>(R.id.snackBarLayout)).setBackgroundResource(R.drawable.error_snackbar_bg)
            } else {
                (layoutSnackBar.findViewById<RelativeLayout>(R.id.snackBarLayout)).setBackgroundResource(R.drawable.normal_snackbar_bg)
            }
        } else {
            val toastIcon = layoutSnackBar.findViewById<ImageView>(R.id.imgToastIcon)
            toastIcon.setImageResource(if (isError) R.drawable.ic_ftm_error_icon else R.drawable.ic_checkmark_ftm_toast_icon)
        }

        snackBarView.addView(layoutSnackBar, 0)
        return snackBar
    }

    fun show(view: View, text: CharSequence, duration: Int = Snackbar.LENGTH_SHORT, isError: Boolean = false,
             isFtmToast: Boolean = false) {
        createSnackbar(view, text, duration, isError, isFtmToast).show()
    }
}
