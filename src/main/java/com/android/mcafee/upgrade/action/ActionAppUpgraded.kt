package com.android.mcafee.upgrade.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.upgrade.event.EventUpgraded
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Runs when the app has been upgraded to a newer version: loads the build configuration entries the
 * new version adds (stored values are kept) and records the new version code.
 */
class ActionAppUpgraded(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        configManager.loadConfig(false)
        (event.data[EventUpgraded.UPGRADED_VERSION_CODE] as? Long)?.let {
            mAppStateManager.currentVersionCode = it.toInt()
        }
        McLog.d(TAG, "App upgraded to ${event.data[EventUpgraded.UPGRADED_VERSION_NAME]}")
    }

    companion object {
        private const val TAG = "ActionAppUpgraded"
    }
}
