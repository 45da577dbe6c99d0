/*
 * Event-bus action that applies one account setting through SettingsManager. It passes an otp_code
 * from the event along with the feature, key and value.
 */
package com.zenrivio.pps.settings.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.pps.settings.SettingType
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider

import javax.inject.Inject

class ApplySettingsAccountAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSettingsManager: SettingsManager

    override fun run() {
        super.run()
        (application as SettingsComponentProvider).provideSettingsComponent().inject(this)
        event.let {
            // A missing or non-String entry becomes an empty string instead of failing, so any of
            // these four arguments can reach the manager empty.
            val feature = it.data["feature"] as? String ?: ""
            val key = it.data["key"] as? String ?: ""
            val value = it.data["value"] as? String ?: ""
            val otp_code = it.data["otp_code"] as? String ?: ""

            // The setting type is fixed to Account here and is not taken from the event.
            mSettingsManager.applyAccountSettingsUsingToken(
                SettingType.Account,
                feature,
                key,
                value,
                otp_code
            )
        }
    }
}
