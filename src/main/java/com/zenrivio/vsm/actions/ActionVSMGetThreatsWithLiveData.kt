/*
 * Collects VSM threats into a Bundle and posts it to the event's LiveData. run injects the VSM
 * manager and reads four request flags from event.data, defaulting to false, false, false and
 * true. It passes these to postThreatsToLiveData, which lets the list builder from EvraViaWrapper
 * fill the Bundle before a single postValue call. The companion also names response keys for
 * threat lists and their counts.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import android.os.Bundle

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.EvraViaWrapper

import javax.inject.Inject

class ActionVSMGetThreatsWithLiveData(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    /**
     * The request key strings match those of ActionVSMGetThreatsCount.
     */
    companion object {
        const val REQ_INCLUDE_IGNORED: String = "include_ignored"
        const val REQ_INCLUDE_QUARANTINED: String = "include_quarantined"
        const val REQ_INCLUDE_TRUSTED_APP: String = "include_trusted_app"
        const val REQ_INCLUDE_FILTER: String = "include_filtered"

        const val RESP_KEY_THREATS: String = "threats"
        const val RESP_KEY_QUARANTINED_THREATS: String = "quarantined_threats"
        const val RESP_KEY_TRUSTED_APP_THREATS: String = "trusted_app_threats"
        const val RESP_KEY_IGNORED_THREATS: String = "ignored_threats"
        const val RESP_KEY_FILTERED_THREATS: String = "filtered_threats"

        const val RESP_KEY_THREATS_COUNT: String = "threats_count"
        const val RESP_KEY_QUARANTINED_THREATS_COUNT: String = "quarantined_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS_COUNT: String = "trusted_app_threats_count"
        const val RESP_KEY_IGNORED_THREATS_COUNT: String = "ignored_threats_count"
        const val RESP_KEY_FILTERED_THREATS_COUNT: String = "filtered_threats_count"
    }

    /**
     * Set by inject in run; using it before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mVsmManager: VSMManager

    private fun postThreatsToLiveData(
        includeIgnoredThreats: Boolean,
        includeQuarantinedThreats: Boolean,
        includeTrustedAppThreats: Boolean,
        filterThreats: Boolean
    ) {
        // build fills the Bundle completely before it is posted, so observers receive one finished
        // value.
        val bundle = Bundle()
        val threatWrapper = EvraViaWrapper(mVsmManager)
        threatWrapper.getEvraViaListBuilder(
            includeIgnoredThreats,
            includeQuarantinedThreats,
            includeTrustedAppThreats,
            filterThreats
        ).build(bundle)
        // postValue delivers the Bundle on the main thread, so it can be called from a background
        // thread.
        liveData.postValue(bundle)
    }

    /**
     * Returns the stored value when the key is present, else def. A present key holding a null or
     * non-Boolean value throws instead of falling back to def.
     */
    private fun getBooleanRequest(key: String, def: Boolean? = null): Boolean? {
        return if (event.data.containsKey(key))
            event.data.get(key) as Boolean
        else
            def
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)

        // Each missing flag defaults to false, except filtering, which defaults to true.
        val includeIgnoredThreats =
            getBooleanRequest(REQ_INCLUDE_IGNORED) ?: false
        val includeQuarantinedThreats =
            getBooleanRequest(REQ_INCLUDE_QUARANTINED) ?: false
        val includeTrustedAppThreats =
            getBooleanRequest(REQ_INCLUDE_TRUSTED_APP) ?: false
        val filterThreats =
            getBooleanRequest(REQ_INCLUDE_FILTER) ?: true

        McLog.d(
            "ActionVSMGetThreatsWithLiveData",
            "Get VSM threats with live data Request is received ignored:$includeIgnoredThreats, filter:$filterThreats"
        )
        postThreatsToLiveData(
            includeIgnoredThreats,
            includeQuarantinedThreats,
            includeTrustedAppThreats,
            filterThreats
        )
    }
}
