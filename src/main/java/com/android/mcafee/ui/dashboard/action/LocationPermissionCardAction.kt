/*
 * Removes two location-permission remote cards from local state when this asynchronous event-bus
 * action runs. It first injects its state manager through the application's component.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager

import javax.inject.Inject

class LocationPermissionCardAction (application: Application, event: Event) : AndroidActionASync(application, event) {
    /**
     * Filled by the inject call in run; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager
    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // Both card ids are removed in sequence, whichever of them is present.
        mAppLocalStateManager.removeRemoteCard("add_vpn_location_permission_card")
        mAppLocalStateManager.removeRemoteCard("add_location_permission_card_vpn_setup")
    }
}
