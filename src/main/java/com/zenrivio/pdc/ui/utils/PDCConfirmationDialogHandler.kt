/*
 * Shows a two-button confirmation dialog. Either button dismisses it and then calls the matching
 * listener if one was given.
 */
package com.zenrivio.pdc.ui.utils

import android.content.Context
import android.content.DialogInterface
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.pdc.ui.R

class PDCConfirmationDialogHandler(
    private val mContext: Context,
    private val positiveListener: OnPositiveClickListener? = null,
    private val negativeListener: OnNegativeClickListener? = null,
) {
    /**
     * Created once per handler, so each showDialog call overwrites the title, message and buttons
     * on the same builder.
     */
    var alertDialog = AlertDialog.Builder(mContext)
    private fun onPositiveClick(di: DialogInterface, i: Int) {
        di.dismiss()
        positiveListener?.positiveClickListener()
    }

    private fun onNegativeClick(di: DialogInterface, i: Int) {
        di.dismiss()
        negativeListener?.negativeClickListener()
    }

    /**
     * All texts default to empty strings.
     */
    fun showDialog(
        title: String = "",
        message: String = "",
        positiveBtnText: String = "",
        negativeBtnText: String = ""
    ) {

        alertDialog.setTitle(title)
        alertDialog.setMessage(message)

        alertDialog.setPositiveButton(positiveBtnText) { di, i -> onPositiveClick(di, i) }
        // The positive button always carries the external-link icon.
        alertDialog.showPositiveButtonIcon(mContext.resources.getDrawable(R.drawable.ic_external_link_outline, mContext.theme))
        alertDialog.setNegativeButton(negativeBtnText) { di, i -> onNegativeClick(di, i) }
        alertDialog.show()
    }

}
