/*
 * Handles a DAT update event by handing an update request and an observer to the update manager.
 * It stops if an update is already running, or if the caller asked to skip an updated DAT and the
 * current version shows it was updated. Options come from event.data and fall back to false or 0
 * when missing or of the wrong type. run injects the manager after super.run() and before
 * startDatUpdate uses it.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.update.VSMDATUpdateObserver
import javax.inject.Inject

class ActionVSMStartUpdate(application: Application,
                         event: Event)
    : AndroidActionASync(application, event) {
    @Inject
    lateinit var mVsmManager : VSMManager

    companion object {
        private const val TAG = "ActionVSMStartUpdate"
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Start VSM Update DAT Request is received")
        startDatUpdate()
    }

    /**
     * Returns the option only when it is stored as a Boolean; a missing key, or for example the
     * string "true", both give false.
     */
    private fun getBooleanOption(optName: String) : Boolean {
        val value = event.data[optName]
        if (value != null && value is Boolean) {
            return value
        }
        return false
    }

    /**
     * Only an Int value counts, so 5000L or "5000" yields 0, which buildUpdateRequest treats as no
     * timeout.
     */
    private fun getUpdateConnTimeout() : Int {
        val connTimeout = event.data["update_conn_timeout"]
        if (connTimeout != null && connTimeout is Int) {
            return connTimeout
        }
        return 0
    }

    // "1.1.1" and "0.0.0" are the versions of a DAT that was never updated
    private fun isValidDatVersion(datVersion: String) : Boolean {
        if (datVersion.equals("1.1.1", ignoreCase = true)
                || datVersion.equals("0.0.0", ignoreCase = true)) {
            return false
        }
        return true
    }

    private fun buildUpdateRequest() : VSMUpdateManager.VSMUpdateRequest {
        val updateRequest = VSMUpdateManager.VSMUpdateRequest()
        val connTimeout = getUpdateConnTimeout()
        // Zero or a negative value leaves mcsUpdateConnectTimeOut unset.
        if (connTimeout > 0) {
            updateRequest.mcsUpdateConnectTimeOut = connTimeout
        }
        return updateRequest
    }

    private fun startDatUpdate() {
        val updateMgr = mVsmManager.updateManager
        if (updateMgr.isProgress) {
            McLog.i(TAG, "VSM Update DAT is already in progress so discarding this request")
            return
        }
        val skipIfAlreadyUpdated = getBooleanOption("update_dat_if_not_updated")
        // With this option on, a version such as "1.1.1" still lets the update proceed, while any
        // other version ends the request here.
        if (skipIfAlreadyUpdated) {
            val datVersion = updateMgr.datVersion
            if (isValidDatVersion(datVersion)) {
                McLog.i(TAG, "VSM Update DAT is already updated so discarding this request as requested")
                return
            }
        }
        val updateRequest = buildUpdateRequest()
        McLog.d(TAG, "VSM Update DAT request accepted and starting the update")
        val requestArgs = mutableMapOf<String, Any?>()
        requestArgs.putAll(event.data)
        val observer = VSMDATUpdateObserver(mVsmManager,requestArgs)
        val minimizeReporting = getBooleanOption("update_minimize_reporting")
        observer.minimizeReporting(minimizeReporting)

        updateMgr.update(updateRequest, observer)
    }
}
