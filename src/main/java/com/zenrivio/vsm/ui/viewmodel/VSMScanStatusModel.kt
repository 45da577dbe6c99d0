/*
 * Two small actions on the scan status screen: one publishes an event that asks for the threat
 * count, and the other removes the VSM notification once the stored total threat count is zero.
 */
package com.zenrivio.vsm.ui.viewmodel

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vsm.events.EventGetThreatsCount

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VSMScanStatusModel @Inject constructor(context: Application, var mStateManager: AppStateManager) :
    AndroidViewModel(context) {

    companion object {
        private val logTag = VSMScanStatusModel::class.java.toString()
        val TAG: String
            get() {
                return logTag
            }
    }

    fun initialiseThreatCount() {
        EventGetThreatsCount().publish()
    }

    fun modifyVsmNotificationCount() {
        // Reads the count that the main scan view model stores; any nonzero count leaves the
        // notification in place.
        if (mStateManager.vsmTotalThreatCount == 0) {
            DeleteNotificationVSM().publish()
        }
    }
}
