/*
 * Event-bus action that passes the event's feature, key and value to
 * SettingsManager.saveDeviceSettings.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class SBDeviceSettingsAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        event.let {
            // An absent or non-String entry becomes an empty string. SaveSettingsDeviceAction
            // differs: it turns a missing entry into the text "null".
            val feature = it.data["feature"] as? String ?: ""
            val key = it.data["key"] as? String ?: ""
            val value = it.data["value"] as? String ?: ""
            mSettingsManager.saveDeviceSettings(feature, key, value)
        }
    }
}
