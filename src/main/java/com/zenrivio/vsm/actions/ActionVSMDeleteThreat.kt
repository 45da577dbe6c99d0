/*
 * Handles a request to delete a single threat identified by its URL, optionally with a host object
 * taken from the event data. run reads the request values, and removeThreat picks the wrapper
 * call. When delete_from_ignored is true, the threat is removed from the ignored list; otherwise
 * the threat itself is deleted, with the host passed along.
 */
package com.zenrivio.vsm.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

import javax.inject.Inject

class ActionVSMDeleteThreat(application: Application, event: Event) :
        ActionVSMBase(application, event) {

    companion object {
        const val REQ_THREAT_URL = "threat_url"
        const val REQ_HOST = "host"
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
    }

    @Inject
    lateinit var mVsmManager: VSMManager

    override fun run() {
        super.run()

        (application as VSMComponentProvider).getVSMComponent().inject(this)

        McLog.d("ActionVSMDeleteThreat", "Delete threats Request is received")
        val deleteFromIgnored: Boolean = getBooleanRequest(REQ_DELETE_FROM_IGNORED) ?: false
        // With no threat URL the request ends without any deletion.
        val threatId: String = getStringRequest(REQ_THREAT_URL) ?: return

        // The host may arrive wrapped in a SoftReference or WeakReference; unwrapping passes the
        // referent, or null if it has been cleared, while any other value is passed as is.
        var host: Any? = event.data[REQ_HOST]
        if (host is SoftReference<*>) {
            host = host.get()
        } else if (host is WeakReference<*>) {
            host = host.get()
        }

        removeThreat(threatId, deleteFromIgnored, host)
    }

    private fun removeThreat(threatId: String, deleteIgnored: Boolean, host: Any?) {
        McLog.d("ActionVSMDeleteThreat", "deleteThreat received threatId:" + threatId + ", deleteIgnored:" + deleteIgnored + ", host:" + host)

        val threatWrapper = EvraViaWrapper(mVsmManager)
        if (deleteIgnored) { // remove from the ignored list
            threatWrapper.deleteThreatFromIgnored(threatId)
        } else { // remove from the threat list
            threatWrapper.deleteThreat(threatId, host)
        }
    }
}
