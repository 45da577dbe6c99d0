package com.android.mcafee.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Utility object for handling the Protection Score screen.
 *
 * Provides a method to send a broadcast event when the dialog is closed.
 */
@StabilityInferred(parameters = 0)
object ProtectionScoreUtils {
    /**
     * Action string for broadcasting when the Protection Score dialog is closed.
     */
    const val ACTION_DIALOG_CLOSED: String = "com.android.mcafee.PSCRORE_CLOSED"

    /**
     * Key for the status extra in the broadcast intent.
     */
    const val KEY_ACTION_DIALOG_CLOSED_STATUS: String = "status"

    /**
     * Sends the closed event as a broadcast carrying the dialog status as a boolean extra under
     * KEY_ACTION_DIALOG_CLOSED_STATUS.
     */
    fun sendProtectionScoreDialogClosedEvent(context: Context, status: Boolean) {
        val intent = Intent(ACTION_DIALOG_CLOSED)
        // Limiting the intent to this app's package means only receivers inside the same app get
        // the event.
        intent.setPackage(context.packageName)
        intent.putExtra(KEY_ACTION_DIALOG_CLOSED_STATUS, status)
        context.sendBroadcast(intent)
    }
}
