/*
 * Builds and immediately shows an alert dialog with a title, a message and one or two buttons. It
 * returns the shown dialog so callers can dismiss it later.
 */
package com.zenrivio.financialtrasactionmonitoring.util

import android.content.Context
import android.content.DialogInterface
import com.android.mcafee.widget.AlertDialog

public object DialogUtil {
  private fun Function2<DialogInterface, Int, Unit>.invokePositiveListener(
    di: DialogInterface, i: Int
  ) = this(di, i)

  private fun Function2<DialogInterface, Int, Unit>.invokeNegativeListener(
    di: DialogInterface, i: Int
  ) = this(di, i)

  /**
   * Both listeners default to just dismissing the dialog. The negative button is added only when
   * nText is non-empty, so an empty string gives a single-button dialog.
   */
  public fun showDialog(
    context: Context, title: String, message: String, pText: String, nText: String,
    pListener: (di: DialogInterface, i: Int) -> Unit = { di, _ -> di.dismiss() },
    nListener: (di: DialogInterface, i: Int) -> Unit = { di, _ -> di.dismiss() }
  ): AlertDialog {
    return AlertDialog.Builder(context)
      .apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(pText) { di, i -> pListener.invokePositiveListener(di, i) }
        if (nText.isNotEmpty()) {
          setNegativeButton(nText) { di, i -> nListener.invokeNegativeListener(di, i) }
        }
      }.show()
  }
}
