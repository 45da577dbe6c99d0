/*
 * Builds and shows an alert dialog from a title, a message and one or two button labels, sending
 * button clicks to the lambdas the caller passes in.
 */
package com.android.mcafee.identity.utils

import android.content.Context
import android.content.DialogInterface
import com.android.mcafee.identity.R
import com.android.mcafee.widget.AlertDialog

object DialogUtil {

    /**
     * pText defaults to the got_it string and both listeners default to dismissing the dialog;
     * nText has no default, and an empty nText gives a dialog with only the positive button.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        pText: String = context.resources.getString(R.string.got_it),
        nText: String,
        pListener: (DialogInterface, Int) -> Unit = { dialog, which -> dialog.dismiss() },
        nListener: (DialogInterface, Int) -> Unit = { dialog, which -> dialog.dismiss() },
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(pText) { dialog, which -> pListener(dialog, which) }
        if (nText.isNotEmpty()) {
            builder.setNegativeButton(nText) { dialog, which -> nListener(dialog, which) }
        }
        return builder.show()
    }
}
