/*
 * Shows an alert dialog in one call. Each button is wired to a lambda from the caller, and by
 * default that lambda only dismisses the dialog.
 */
package com.zenrivio.creditmonitoring.util

import android.content.Context
import android.content.DialogInterface
import com.android.mcafee.widget.AlertDialog

object DialogUtil {
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        pText: String,
        nText: String,
        pListener: (dialog: DialogInterface, which: Int) -> Unit = { dialog, _ -> dialog.dismiss() },
        nListener: (dialog: DialogInterface, which: Int) -> Unit = { dialog, _ -> dialog.dismiss() }
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(pText) { dialog, which ->
            pListener(dialog, which)
        }
        // An empty nText leaves out the negative button and gives a single-button dialog. The
        // positive button is always added.
        if (nText.isNotEmpty()) {
            builder.setNegativeButton(nText) { dialog, which ->
                nListener(dialog, which)
            }
        }
        // show() creates and displays the dialog, and the returned instance can later be dismissed
        // by the caller.
        return builder.show()
    }
}
