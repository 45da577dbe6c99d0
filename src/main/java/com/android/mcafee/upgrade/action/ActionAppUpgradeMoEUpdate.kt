package com.android.mcafee.upgrade.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.solnovik.api.Track
import javax.inject.Inject

/**
 * Tells the messaging SDK that the app was updated, the counterpart of the "INSTALL" status sent
 * at the first start; nothing is sent before an install has been recorded.
 */
class ActionAppUpgradeMoEUpdate(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        if (appStateManager.isFirstTimeInstallApp) {
            Track.setAppInstallStatus("UPDATE")
        }
    }
}
