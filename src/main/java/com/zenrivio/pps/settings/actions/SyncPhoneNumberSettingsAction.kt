/*
 * Event-bus action that refreshes phone-monitoring account settings by calling
 * SettingsManager.fetchSettings for Feature.PHONE_MONITORING. It does not read the event's data.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.zenrivio.pps.settings.SettingType
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class SyncPhoneNumberSettingsAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        mSettingsManager.fetchSettings(SettingType.Account, Feature.PHONE_MONITORING)
    }
}
