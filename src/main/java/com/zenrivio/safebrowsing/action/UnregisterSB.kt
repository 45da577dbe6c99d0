/*
 * Runs when the safe browsing module is unregistered. After injection, it records in
 * preSignOutSBStatus whether safe browsing was connected, either manually or otherwise. If the
 * SAFE_BROWSING feature is disabled and sbManager is initialized, it clears both connection flags
 * and disables safe browsing, logging any exception instead of letting it escape run. When the
 * feature is still enabled, nothing beyond that record changes.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import javax.inject.Inject

/**
 * This is a source to Unregister SafeBrowsing module with EventBus
 */
class UnregisterSB (application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
    }

    @Inject
    lateinit var sbManager: SBManager

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        super.run()
        McLog.d("UnregisterSB","invoked sb and disabling it if required")



        (application as SBComponentProvider).getSBComponent().inject(this)
        // Only sets the flag to true and never clears it, so a true value from an earlier run
        // stays.
        if (appStateManager.isSBConnectedManually ||
            appStateManager.isSafeBrowsingConnected) {
            appStateManager.preSignOutSBStatus = true
        }

        // Only the first element of the returned pair decides the outcome.
        if (!featureManager.isFeatureEnabled(Feature.SAFE_BROWSING).first){
            if(sbManager.isInitialized()) {
                // The flags are cleared before the disable call, so they stay false even if that
                // call throws.
                appStateManager.isSafeBrowsingConnected = false
                appStateManager.isSBConnectedManually = false
                try {
                    sbManager.disableSafeBrowsing();
                }catch (e:Exception) {
                    McLog.e("UnregisterSB","run() error message : ${e.message}");
                }
            }
        }
    }
}
