/*
 * Backs the step that decides where credit-monitoring onboarding goes next. It checks connectivity
 * and exposes the support link. It asks for auth status and feature status by publishing events on
 * the command bus. It reads the stored status JSON and parses a server reply into the next
 * onboarding step. Both status methods create a fresh LiveData, pass it inside the event and
 * return it at once, so the answer arrives only when that event's handler sets it.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.event.EventCreditMonitoringStatus
import com.zenrivio.creditmonitoring.event.EventGetAuthStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlowDecisionViewModel @Inject constructor(
    application: Application,
    val userInfoProvider: UserInfoProvider,
    val appStateManager: AppStateManager,
    val productSettings: ProductSettings,
    var commonPhoneUtils: CommonPhoneUtils
) : AndroidViewModel(application) {

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun isNetworkConnected(): Boolean {
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }

    /**
     * Returns before any result exists, and a new LiveData is made on every call, so observers of
     * an earlier call never see later answers.
     */
    fun getAuthStatus(): LiveData<Bundle> {
        val resultLiveData = MutableLiveData<Bundle>()
        Command.publish(EventGetAuthStatus(resultLiveData))

        return resultLiveData
    }

    fun getFeatureStatus():LiveData<Bundle>{
        val resultLiveData = MutableLiveData<Bundle>()
        Command.publish(EventCreditMonitoringStatus(resultLiveData))
        return resultLiveData
    }

    /**
     * Reads the stored status JSON and returns its authenticationStatus. A parse exception, a null
     * parse result or a null field all give an empty string, so callers cannot tell these cases
     * apart.
     */
    fun getFlow(): String {
        var authStatus: String? = ""
        try {
            val response = appStateManager.creditMonitoringStatus.let {
                Gson().fromJson(it, CreditMonitoringStatus::class.java)
            }
            response?.let {
                authStatus =response.authenticationStatus

            }
        } catch (ex: Exception) {
        }
        return authStatus ?: ""
    }

    /**
     * A null json and a Gson exception both give null, so callers must null-check before reading
     * the next step.
     */
    fun getNextVerificationStep(json: String?): CMOnBoardingResponse? {
        var model: CMOnBoardingResponse? = null

        try {
            model = Gson().fromJson(json, CMOnBoardingResponse::class.java)
        } catch (ex: Exception) { }

        return model
    }
}
