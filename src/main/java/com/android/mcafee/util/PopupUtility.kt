/*
 * Shows a modal, banner-style PopupWindow near the top of the screen with an icon, title,
 * description and one or two buttons, and routes button taps to caller-supplied listeners. Both
 * showPopup overloads inflate the same layout and wire it identically; they differ only in taking
 * the description as a String or a SpannableStringBuilder. Each tap first dismisses the window and
 * only then calls the listener, so the listener runs with this popup already gone.
 */
package com.android.mcafee.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.framework.R
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView

@StabilityInferred(parameters = 0)
object PopupUtility {

    /**
     * Callback for a popup button; it takes no arguments and is invoked after the popup has been
     * dismissed.
     */
    interface OnClickListener {
        fun onClick()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    fun showPopup(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String? = null,
        primaryBtnClickListener: OnClickListener? = null,
        @DrawableRes popUpIcon: Int = R.drawable.ic_email_verified_error_icon,
        secondaryBtnClickListener: OnClickListener? = null
    ) {

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with a null parent, so layout params from the root of the layout
        // file are not applied. The PopupWindow's own MATCH_PARENT width and WRAP_CONTENT height
        // size it instead.
        val popupView = layoutInflater.inflate(R.layout.popup_error_banner_layout, null)
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A null primary listener is allowed; the tap then only dismisses the popup.
        popupView.findViewById<MaterialButton>(R.id.popupTryAgain).setOnClickListener {
            dismissAndNotifyPrimary(
                popupWindow, primaryBtnClickListener, it
            )
        }
        popupView.findViewById<TextView>(R.id.popupTitle).text = title
        popupView.findViewById<TextView>(R.id.popupDesc).text = description
        // LinkMovementMethod lets ClickableSpan links inside the description respond to taps,
        // which matters when the description carries spans.
        popupView.findViewById<TextView>(R.id.popupDesc).movementMethod =
            LinkMovementMethod.getInstance()
        popupView.findViewById<MaterialButton>(R.id.popupTryAgain).text = primaryButtonText
        // A null secondary text hides the second button with GONE, so it takes no space. Its click
        // handler below is still attached but cannot be tapped while the button is hidden.
        if (secondaryButtonText != null) {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).text = secondaryButtonText
        } else {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).visibility = View.GONE
        }
        popupView.findViewById<ImageView>(R.id.popupIcon).setImageResource(popUpIcon)

        // The !! in dismissAndNotifySecondary relies on this null check: that helper is only wired
        // when a secondary listener exists; otherwise the button just dismisses.
        if (secondaryBtnClickListener != null) {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).setOnClickListener {
                dismissAndNotifySecondary(popupWindow, secondaryBtnClickListener, it)
            }
        } else {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).setOnClickListener {
                dismissOnly(popupWindow, it)
            }
        }
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // Elevation lifts the popup above the content. It is then placed with Gravity.TOP at x 0
        // and y equal to the dimen_72dp resource truncated to whole pixels; for example, 144.5 px
        // becomes 144.
        popupWindow.elevation = context.resources.getDimension(R.dimen.dimen_14dp)
        popupWindow.showAtLocation(
            popupView,
            Gravity.TOP,
            0,
            (context.resources.getDimension(R.dimen.dimen_72dp)).toInt()
        )
    }

    /**
     * Shows the same popup as the String overload, for a description that carries spans such as
     * clickable links. It uses the FromText helpers, which behave the same as the other helpers.
     */
    fun showPopup(
        context: Context,
        title: String,
        description: SpannableStringBuilder,
        primaryButtonText: String,
        secondaryButtonText: String? = null,
        primaryBtnClickListener: OnClickListener? = null,
        @DrawableRes popUpIcon: Int = R.drawable.ic_email_verified_error_icon,
        secondaryBtnClickListener: OnClickListener? = null
    ) {

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        val layoutInflater = LayoutInflater.from(context)
        val popupView = layoutInflater.inflate(R.layout.popup_error_banner_layout, null)
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupView.findViewById<MaterialButton>(R.id.popupTryAgain).setOnClickListener {
            dismissAndNotifyPrimaryFromText(
                popupWindow, primaryBtnClickListener, it
            )
        }
        popupView.findViewById<TextView>(R.id.popupTitle).text = title
        popupView.findViewById<TextView>(R.id.popupDesc).text = description
        popupView.findViewById<TextView>(R.id.popupDesc).movementMethod =
            LinkMovementMethod.getInstance()
        popupView.findViewById<MaterialButton>(R.id.popupTryAgain).text = primaryButtonText
        if (secondaryButtonText != null) {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).text = secondaryButtonText
        } else {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).visibility = View.GONE
        }
        popupView.findViewById<ImageView>(R.id.popupIcon).setImageResource(popUpIcon)

        if (secondaryBtnClickListener != null) {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).setOnClickListener {
                dismissAndNotifySecondaryFromText(popupWindow, secondaryBtnClickListener, it)
            }
        } else {
            popupView.findViewById<MaterialButton>(R.id.popupDismiss).setOnClickListener {
                dismissOnlyFromText(popupWindow, it)
            }
        }
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = context.resources.getDimension(R.dimen.dimen_14dp)
        popupWindow.showAtLocation(
            popupView,
            Gravity.TOP,
            0,
            (context.resources.getDimension(R.dimen.dimen_72dp)).toInt()
        )
    }

    /**
     * Dismisses first, then notifies; a null listener makes the tap a plain dismiss.
     */
    private fun dismissAndNotifyPrimary(
        popupWindow: PopupWindow, primaryBtnClickListener: OnClickListener?, view: View
    ) {
        popupWindow.dismiss()
        primaryBtnClickListener?.onClick()
    }

    /**
     * Throws if reached with a null listener; showPopup only wires it after checking for one.
     */
    private fun dismissAndNotifySecondary(
        popupWindow: PopupWindow, secondaryBtnClickListener: OnClickListener?, view: View
    ) {
        popupWindow.dismiss()
        secondaryBtnClickListener!!.onClick()
    }

    private fun dismissOnly(
        popupWindow: PopupWindow, view: View
    ) {
        popupWindow.dismiss()
    }

    private fun dismissAndNotifyPrimaryFromText(
        popupWindow: PopupWindow, primaryBtnClickListener: OnClickListener?, view: View
    ) {
        popupWindow.dismiss()
        primaryBtnClickListener?.onClick()
    }

    private fun dismissAndNotifySecondaryFromText(
        popupWindow: PopupWindow, secondaryBtnClickListener: OnClickListener?, view: View
    ) {
        popupWindow.dismiss()
        secondaryBtnClickListener!!.onClick()
    }

    private fun dismissOnlyFromText(popupWindow: PopupWindow, view: View) {
        popupWindow.dismiss()
    }

}
