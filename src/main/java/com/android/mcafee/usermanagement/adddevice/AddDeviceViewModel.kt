/*
 * Requests keycard data by publishing events on the Command bus. Each event carries the
 * downloadResult LiveData, and the same object is returned so the caller can observe whatever is
 * posted to it. isFeatureEnabled only passes visibility checks through to featureManager.
 */
package com.android.mcafee.usermanagement.adddevice

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.usermanagement.adddevice.event.KeyCardGetDownloadUrlEvent
import com.android.mcafee.usermanagement.adddevice.event.KeycardSendEmailEvent
import javax.inject.Inject

class AddDeviceViewModel @Inject constructor(
    application: Application,
    var userInfoProvider: UserInfoProvider,
    var featureManager: FeatureManager
) : AndroidViewModel(application) {
    private var downloadResult = MutableLiveData<Bundle>()

    fun fetchKeyCardUrl(): MutableLiveData<Bundle> {
        // reset swaps in a new LiveData, so observers of an earlier fetch get nothing from this
        // one.
        reset() // Reset to default data first then fetch new values.
        Command.publish(KeyCardGetDownloadUrlEvent(downloadResult))
        return downloadResult
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return featureManager.isFeatureVisible(feature)
    }

    fun reset() {
        downloadResult = MutableLiveData()
    }

    fun sendEmail(email: String) : MutableLiveData<Bundle> {
        // Unlike fetchKeyCardUrl this does not reset. It reuses the LiveData from the last fetch,
        // so a value already posted there reaches new observers at once.
        Command.publish(KeycardSendEmailEvent(downloadResult, email))
        return downloadResult
    }

    enum class AddDeviceState {
        IDLE,
        PROGRESS,
        SUCCESS,
        ERROR
    }
}
