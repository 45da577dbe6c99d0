/*
 * Builds and shows a two-button confirmation dialog and sends each button press to an optional
 * listener. showDialog sets the title, message and both buttons on the builder, then shows the
 * dialog. Each button handler first dismisses the dialog and then calls its listener, or only
 * dismisses if no listener was given.
 */
package com.zenrivio.onboarding.scan.ui.fragment.utility

import android.content.Context
import android.content.DialogInterface

import com.android.mcafee.widget.AlertDialog
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener

class ScanConfirmationDialogHandler constructor(
    private val mContext: Context,
    private val positiveListener: OnPositiveClickListener? = null,
    private val negativeListener: OnNegativeClickListener? = null
) {

    /**
     * The builder is public and shared by every showDialog call, which sets the title, message and
     * both buttons on it again each time.
     */
    var alertDialog: AlertDialog.Builder = AlertDialog.Builder(mContext)

    private fun onPositiveClick(di: DialogInterface, i: Int) {
        di.dismiss()
        positiveListener?.positiveClickListener()
    }

    private fun onNegativeClick(di: DialogInterface, i: Int) {
        di.dismiss()
        negativeListener?.negativeClickListener()
    }

    fun showDialog(
        title: String = "",
        message: String = "",
        positiveBtnText: String = "",
        negativeBtnText: String = ""
    ) {
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(positiveBtnText) { dialog, i ->
            onPositiveClick(dialog, i)
        }
        alertDialog.setNegativeButton(negativeBtnText) { dialog, i ->
            onNegativeClick(dialog, i)
        }
        alertDialog.show()
    }
}
