/*
 * Event-bus action that asks SettingsManager to remove a setting identified by the feature, key
 * and value in the event data.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class RemoveSettingAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        event.let {
            // Calling toString() on a missing entry yields the text "null", so an absent field
            // reaches removeSettings as that four-letter string.
            val feature = it.data["feature"].toString()
            val key = it.data["key"].toString()
            val value = it.data["value"].toString()
            mSettingsManager.removeSettings(
                feature,
                key, value
            )
        }
    }
}
