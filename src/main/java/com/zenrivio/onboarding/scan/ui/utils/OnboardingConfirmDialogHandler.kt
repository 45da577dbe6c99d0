/*
 * Shows a two-button confirmation dialog from one builder created per handler. It works like
 * ScanConfirmationDialogHandler: showDialog sets the title, message and buttons, then shows the
 * dialog. A button press dismisses the dialog and then calls the matching listener, if one was
 * given.
 */
package com.zenrivio.onboarding.scan.ui.utils

import android.content.Context
import android.content.DialogInterface

import com.android.mcafee.widget.AlertDialog
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener

/**
 * mContext is not kept as a field; it is used only to create the builder.
 */
class OnboardingConfirmDialogHandler constructor(
  mContext: Context,
  private val positiveListener: OnPositiveClickListener? = null,
  private val negativeListener: OnNegativeClickListener? = null
) {

  private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)

  private fun onPositiveClick(di: DialogInterface, i: Int) {
    di.dismiss()
    positiveListener?.positiveClickListener()
  }

  private fun onNegativeClick(di: DialogInterface, i: Int) {
    di.dismiss()
    negativeListener?.negativeClickListener()
  }

  fun showDialog(
    title: String = ""
    , message: String = ""
    , positiveBtnText: String = ""
    , negativeBtnText: String = ""
  ) {

    dialogBuilder.apply {
      setTitle(title)
      setMessage(message)
      setPositiveButton(positiveBtnText) { dialog, i ->
        onPositiveClick(dialog, i)
      }
      setNegativeButton(negativeBtnText) { dialog, i ->
        onNegativeClick(dialog, i)
      }
    }

    dialogBuilder.show()
  }
}
