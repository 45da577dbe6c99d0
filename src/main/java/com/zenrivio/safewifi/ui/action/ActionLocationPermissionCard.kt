/*
 * Removes the WiFi location-permission card from the dashboard by passing that card's id to the
 * local state manager, which is injected at the start of run.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.dashboard.cards.WIFIDashboardCardContext

import javax.inject.Inject

class ActionLocationPermissionCard(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        McLog.d("WiFiLocationAction", "Removing wifi location card")
        // This runs on every call, without checking whether the card is currently present.
        mAppLocalStateManager.removeRemoteCard(WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION.cardId)
    }

}
