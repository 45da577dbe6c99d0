/*
 * Counts VSM threats on a background coroutine and publishes them together as one
 * EventEvraViaListCount. run injects the VSM and app-state managers, reads four request flags, and
 * hands them to publishThreatsCount. publishThreatsCount always reads the infected-object count.
 * It adds the ignored, quarantined, trusted-app and filtered counts only for the flags that are
 * set. The filtered branch also writes its result to AppStateManager.vsmTotalThreatCount, which is
 * the only shared state this action changes.
 */
package com.zenrivio.vsm.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventEvraViaListCount
import com.zenrivio.vsm.fw.scan.EvraViaWrapper
import com.zenrivio.vsm.fw.scan.util.EvraViaListBuilder

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Action that counts VSM threats and publishes an EventEvraViaListCount; each optional count is
 * computed only when its request flag is set.
 */
class ActionVSMGetThreatsCount(application: Application, event: Event) :
    ActionVSMBase(application, event) {

    /**
     * Request keys read in run. When the ignored, quarantined or trusted-app flag is missing it
     * means false; a missing filter flag means true.
     */
    companion object {
        const val REQ_INCLUDE_IGNORED: String = "include_ignored"
        const val REQ_INCLUDE_QUARANTINED: String = "include_quarantined"
        const val REQ_INCLUDE_TRUSTED_APP: String = "include_trusted_app"
        const val REQ_INCLUDE_FILTER: String = "include_filtered"
    }

    /**
     * Set by inject in run, which happens before the coroutine starts; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mVsmManager: VSMManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    internal fun publishThreatsCount(
        includeIgnoredThreats: Boolean,
        includeQuarantinedThreats: Boolean,
        includeTrustedAppThreats: Boolean,
        filterIgnoredThreats: Boolean
    ) {
        val count: Int = mVsmManager.getThreatManager().getInfectedObjCount()
        val response = EventEvraViaListCount(count)
        // The log text lists only counts above zero. For example, 3 threats and 2 quarantined give
        // Counts[threat:3,quarantined:2].
        val buffer = StringBuilder()
        buffer.append("Counts[")
        if (count > 0)
            buffer.append("threat:").append(count)
        if (includeIgnoredThreats) {
            val ignoredThreatsList = mVsmManager.getIgnoreFileManager().getAllIgnored()
            var ignoredCount = 0
            // A null ignore list counts as zero rather than failing; the trusted-app set below is
            // handled the same way.
            if (ignoredThreatsList != null) {
                ignoredCount = ignoredThreatsList.size
            }
            // The count is set even when it is zero, as long as the flag asked for it.
            response.setIgnoredThreatsCount(ignoredCount)
            if (ignoredCount > 0) {
                buffer.append(",ignored:").append(ignoredCount)
            }
        }

        if (includeQuarantinedThreats) {
            val size = mVsmManager.getQuarantineManager().getQuarantinedCount()
            response.setQuarantinedThreatsCount(size)
            if (size > 0) {
                buffer.append(",quarantined:").append(size)
            }
        }

        if (includeTrustedAppThreats) {
            val trustedSet = mVsmManager.getTrustedThreatManager().getAllTrusted()
            var trustedAppCount = 0
            if (trustedSet != null) {
                trustedAppCount = trustedSet.size
            }
            response.setTrustedAppThreatsCount(trustedAppCount)
            if (trustedAppCount > 0) {
                buffer.append(",trustedApps:").append(trustedAppCount)
            }
        }

        if (filterIgnoredThreats) {
            val listWrapper = EvraViaWrapper(mVsmManager)
            val builder = EvraViaListBuilder(listWrapper)
            // The builder enables ignored, quarantined, trusted-app and filtered entries no matter
            // which flags the caller passed. Only filterIgnoredThreats decides whether this block
            // runs at all.
            builder.includeIgnored()
                .includeQuarantined()
                .includeTrustedApp()
                .includeFiltered()

            var filteredThreatCount = 0
            val filtered = builder.filteredList
            // A null filtered list gives a total of 0.
            if (filtered != null)
                filteredThreatCount = filtered.getLength()
            // The app-wide total is written before publish, so it is already updated when the
            // event goes out.
            mAppStateManager.vsmTotalThreatCount = filteredThreatCount
            McLog.d("ActionVSMGetThreatsCount","threat count is after performing action ${mAppStateManager.vsmTotalThreatCount}")
            response.setFilteredThreatsCount(filteredThreatCount)
            if (filteredThreatCount > 0)
                buffer.append(",filtered:").append(filteredThreatCount)
        }
        buffer.append("]")
        // Publishes exactly once, after every requested count has been set on the event.
        response.publish()
        McLog.d("ActionVSMGetThreatsCount", "Result=$buffer")
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        // Flags are read after injection. A null from getBooleanRequest falls back to the default
        // given after the Elvis operator.
        val ignored =
            getBooleanRequest(REQ_INCLUDE_IGNORED) ?: false
        val quarantined =
            getBooleanRequest(REQ_INCLUDE_QUARANTINED) ?: false
        val trustedApp =
            getBooleanRequest(REQ_INCLUDE_TRUSTED_APP) ?: false
        val filter =
            getBooleanRequest(REQ_INCLUDE_FILTER) ?: true
        // The counting runs in GlobalScope, so run returns before the event is published, and the
        // work is not tied to this action's lifetime.
        GlobalScope.async { publishThreatsCount(ignored, quarantined, trustedApp, filter) }
    }
}
