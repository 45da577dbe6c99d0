/*
 * Shows a two-button alert whose buttons each dismiss the dialog and then notify the matching
 * optional listener given to the constructor.
 */
package com.zenrivio.vsm.ui.scan

import android.content.Context

import com.android.mcafee.widget.AlertDialog
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener

class ConfirmationDialogHandler(mContext: Context, private var positiveListener: OnPositiveClickListener? = null,
                                private var negativeListener: OnNegativeClickListener? = null) {

    /**
     * One builder is kept and reused, so each showDialog call overwrites the earlier title,
     * message and buttons before showing a new dialog.
     */
    private var dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)

    fun showDialog(title: String = "", message: String = "", positiveBtnText: String = "", negativeBtnText: String = "") {
        dialogBuilder.apply {
            setTitle(title)
            setMessage(message)
            // The dialog is dismissed before the listener runs. With a null listener the click
            // only dismisses.
            setPositiveButton(positiveBtnText, { dialog, _ ->
                dialog.dismiss()
                positiveListener?.positiveClickListener()
            })
            setNegativeButton(negativeBtnText, {  dialog, _ ->
                dialog.dismiss()
                negativeListener?.negativeClickListener()
            })
        }

        dialogBuilder.show()
    }
}
