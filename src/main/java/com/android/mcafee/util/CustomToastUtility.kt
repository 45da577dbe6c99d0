/*
 * Builds and shows a full-width custom toast whose inflated layout carries the message text and a
 * leading icon.
 */
package com.android.mcafee.util

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import com.android.mcafee.framework.R
import com.android.mcafee.framework.databinding.PpsCustomToastViewBinding

object CustomToastUtility {

    /**
     * Inflates pps_custom_toast_view with no parent, binds it, places the icon at the start of the
     * text, and attaches the layout as the toast's view.
     */
    private fun createToast(
        activity: Activity,
        toastMessage: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.BOTTOM,
        toastIcon: Int = R.drawable.ic_success_white
    ): Toast {
        val layout = activity.layoutInflater.inflate(R.layout.pps_custom_toast_view, null)
        val binding = PpsCustomToastViewBinding.bind(layout)
        binding.toastMessage.text = toastMessage
        binding.toastMessage.setCompoundDrawablesWithIntrinsicBounds(toastIcon, 0, 0, 0)
        val toast = Toast(activity)
        toast.view = layout
        toast.duration = duration
        // FILL_HORIZONTAL is OR-ed with the vertical gravity, so the toast spans the screen width.
        toast.setGravity(Gravity.FILL_HORIZONTAL or gravity, 0, 0)
        return toast
    }

    /**
     * Defaults to LONG, unlike createToast's SHORT, and always uses the bottom position and the
     * success icon.
     */
    fun show(activity: Activity, message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
        createToast(activity, message, duration).show()
    }
}
