/*
 * Event-bus action that triggers SettingsManager.syncSettings for the Account setting type. It
 * ignores the event's data.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.pps.settings.SettingType
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class SyncSettingsAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        // Unlike SyncPhoneNumberSettingsAction, no feature is named here, so syncSettings decides
        // the scope.
        mSettingsManager.syncSettings(SettingType.Account)
    }
}
