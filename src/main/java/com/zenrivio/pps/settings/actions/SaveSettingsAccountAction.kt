/*
 * Event-bus action that saves one account setting by passing the event's feature, key and value to
 * SettingsManager.saveSettings with SettingType.Account.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.pps.settings.SettingType
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class SaveSettingsAccountAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        event.let {
            // toString() turns a missing entry into the literal "null" and any non-String value
            // into its string form. For example, an Int 5 becomes "5".
            val feature = it.data["feature"].toString()
            val key = it.data["key"].toString()
            val value = it.data["value"].toString()

            mSettingsManager.saveSettings(SettingType.Account, feature,
                key, value)
        }
    }
}
