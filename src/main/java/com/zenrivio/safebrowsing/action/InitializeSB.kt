/*
 * Initializes the SB manager only when the ledger holds both eula_accepted and user_authenticated
 * and the SAFE_BROWSING feature is enabled. After that it publishes StartSB if initialization
 * succeeded and the stored app state shows safe browsing was connected, either automatically or
 * manually.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import javax.inject.Inject

class InitializeSB (application: Application, event: Event) : AndroidActionASync(application, event){

    companion object

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var sbManager: SBManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Serves as StartSB's result channel, but nothing in this class observes it.
     */
    val liveData = MutableLiveData<Bundle>()

    override fun run() {
        super.run()
        (application as SBComponentProvider).getSBComponent().inject(this)

        McLog.d("InitializeSBAction", "InitializeSBAction invoked")
        if(mLedgerManager.isStatePresent("eula_accepted") &&
            mLedgerManager.isStatePresent("user_authenticated") &&
            featureManager.isFeatureEnabled(Feature.SAFE_BROWSING).first){
            sbManager.initialize()

            // isInitialized is checked again after initialize, so a failed initialization skips
            // the restart.
            if (sbManager.isInitialized() && (appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually)) {
                StartSB(liveData, true).publish()
            }
        }
    }
}
