/*
 * Handles a revoked safe browsing permission, but only if setup had been completed. It stops safe
 * browsing, clears both connection flags, stamps the setup time and stores the event's status as
 * the new setup-completed value. It then requests a protection score sync when that feature is
 * visible and enabled. For SMB subscriptions it also reports the status as an
 * SB_CONFIGURATION_SUCCESS event.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.common.event.StopSB
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SBConfigureSmbStateEvent
import javax.inject.Inject

class SBPermissionRevokedAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as SBComponentProvider).getSBComponent().inject(this)

        // The status is read before the guard but cast only inside it, so a missing or non-Boolean
        // status makes the cast at the assignment throw.
        val status = event.data["status"]

        // If setup was never completed, the whole action does nothing.
        if (mAppStateManager.isSafeBrowsingSetupCompleted) {
            val liveData: MutableLiveData<Bundle> = MutableLiveData<Bundle>()
            StopSB(liveData, true).publish()

            McLog.d("SBPermissionRevokedAction", "SBPermissionRevokedAction run() ")
            // StopSB has already been published at this point, and the flags are reset only after
            // that.
            mAppStateManager.isSafeBrowsingSetupCompleted = status as Boolean
            mAppStateManager.isSBConnectedManually = false
            mAppStateManager.isSafeBrowsingConnected = false
            mAppStateManager.safeBrowsingSetupTime = System.currentTimeMillis()
            if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
                mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) {
                EventSyncProtectionScore().publish()
            }

            if (mAppStateManager.isSmbSubscription) {
                // The cast above smart-casts status to Boolean, so this branch simply forwards it
                // as the event's flag.
                if (status) {
                    SBConfigureSmbStateEvent("SB_CONFIGURATION_SUCCESS", true).publish()
                } else {
                    SBConfigureSmbStateEvent("SB_CONFIGURATION_SUCCESS", false).publish()
                }
            }
        }
    }
}
