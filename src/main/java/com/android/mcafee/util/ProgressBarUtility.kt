/*
 * Shows a full-screen, focusable popup with a dimmed background and an endlessly looping Lottie
 * progress ring, and removes it again on request. showProgress inflates the layout, clears any
 * earlier popup through hideProgress, then fills the shared popupWindow and animationView fields
 * that hideProgress later reads. The animation keeps running until hideProgress stops it.
 */
package com.android.mcafee.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.FloatRange

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.R
import com.android.mcafee.widget.ImageView

import unnamed.PPSAnimationUtil

/**
 * Holds a single popup; a second showProgress dismisses the earlier window before replacing it.
 */
object ProgressBarUtility {
    /**
     * Assigned only in showProgress; hideProgress reads it only after finding a showing popup, and
     * a popup can be showing only after a showProgress call.
     */
    private lateinit var animationView: LottieAnimationView
    private var popupWindow: PopupWindow? = null
    /**
     * Does nothing when no popup exists or it is not showing; it stops the animation before
     * dismissing, and any exception from either step is swallowed so callers never fail here.
     */
    fun hideProgress() {
        popupWindow?.let {
            if (it.isShowing) {
                try {
                    PPSAnimationUtil.stopAnimation(animationView)
                    it.dismiss()
                } catch (exception: Exception) {
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    fun showProgress(
            context: Context,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.5f
    ) {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val layout = LayoutInflater.from(context).inflate(R.layout.progress_bar_layout, null)
        hideProgress()
        popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        val background = layout.findViewById<ImageView>(R.id.img_background)
        background.alpha = alpha
        animationView = layout?.findViewById(R.id.imgProgress)!!
        PPSAnimationUtil.startAnimation(animationView, R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1.0f)
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = true
        try {
            popupWindow?.showAtLocation(layout, Gravity.TOP, 0, 0)
        } catch (exception: Exception) {
        }
    }
}
