/*
 * Receives broadcasts and does nothing but write a debug log line, without reading the context or
 * the intent.
 */
package com.android.mcafee.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class PPSBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        McLog.d(TAG, "onReceive() ")
    }

    /**
     * Log tag for this receiver's debug output.
     */
    companion object {
        /**
         * Log tag
         */
        const val TAG = "PPSBootReceiver"
    }
}
