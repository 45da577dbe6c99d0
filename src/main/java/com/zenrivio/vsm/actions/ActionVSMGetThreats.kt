/*
 * Handles a request for the current threat list by reading four inclusion flags from the event and
 * asking EvraViaWrapper to publish the threats that match them. run collects the flags on the
 * calling thread and hands the work to a coroutine, so it returns before the list is published.
 * publishThreatList makes the actual wrapper call and can also be invoked directly to run it on
 * the caller's thread.
 */
package com.zenrivio.vsm.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class ActionVSMGetThreats(application: Application, event: Event) :
        ActionVSMBase(application, event) {

    companion object {
        const val REQ_INCLUDE_IGNORED = "include_ignored"
        const val REQ_INCLUDE_QUARANTINED = "include_quarantined"
        const val REQ_INCLUDE_TRUSTED_APP = "include_trusted_app"
        const val REQ_INCLUDE_FILTER = "include_filtered"
    }

    @Inject
    lateinit var mVsmManager: VSMManager

    override fun run() {
        super.run()

        (application as VSMComponentProvider).getVSMComponent().inject(this)

        McLog.d("ActionVSMGetThreats", "Get VSM threats Request is received")
        val includeIgnoredThreats: Boolean = getBooleanRequest(REQ_INCLUDE_IGNORED) ?: false
        val includeQuarantinedThreats: Boolean = getBooleanRequest(REQ_INCLUDE_QUARANTINED) ?: false
        val includeTrustedAppThreats: Boolean = getBooleanRequest(REQ_INCLUDE_TRUSTED_APP) ?: false
        // Unlike the other three flags, which default to false, filtering defaults to true when
        // the request omits it.
        val filterIgnoredThreats: Boolean = getBooleanRequest(REQ_INCLUDE_FILTER) ?: true
        // The Deferred returned by async is not kept, so nothing here waits for publishing to
        // finish or observes its outcome.
        GlobalScope.async {
            publishThreatList(
                    includeIgnoredThreats, includeQuarantinedThreats,
                    includeTrustedAppThreats, filterIgnoredThreats)
        }
    }

    internal fun publishThreatList(includeIgnoredThreats: Boolean, includeQuarantinedThreats: Boolean,
                                   includeTrustedAppThreats: Boolean, filterIgnoredThreats: Boolean) {
        // Runs on the coroutine's thread when started from run, after the flags have been fixed.
        McLog.d("ActionVSMGetThreats", "Get VSM threats Request is processing")
        val threatWrapper = EvraViaWrapper(mVsmManager)
        threatWrapper.publishThreats(includeIgnoredThreats, includeQuarantinedThreats,
                includeTrustedAppThreats, filterIgnoredThreats)
        McLog.d("ActionVSMGetThreats", "Get VSM threats Request is completed")
    }
}
