/*
 * Supports the KBA verification screen. It reports connectivity and the support link, and parses a
 * server JSON reply into an onboarding response. It sends answers by publishing a verify event
 * that carries a fresh LiveData, and records the enrollment completion method in the shared app
 * state.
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
import com.zenrivio.creditmonitoring.data.KBAVerifyRequest
import com.zenrivio.creditmonitoring.event.EventVerifyKBA
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KBAVerificationViewModel @Inject constructor(
    application: Application,
    val userInfoProvider: UserInfoProvider,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
) : AndroidViewModel(application) {

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun isNetworkConnected(): Boolean {
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }

    /**
     * Any Gson exception is swallowed and yields null, the same result as a null json, so a
     * malformed reply looks just like no reply.
     */
    fun parseFewMoreKBA(json: String?): CMOnBoardingResponse? {
        var model: CMOnBoardingResponse? = null

        try {
            model = Gson().fromJson(json, CMOnBoardingResponse::class.java)
        } catch (ex: Exception) { }

        return model
    }

    /**
     * The request travels inside EventVerifyKBA, and the returned LiveData stays empty until that
     * event's handler posts a Bundle.
     */
    fun verifyKBA(kbaVerifyRequest: KBAVerifyRequest): LiveData<Bundle> {
        val resultLiveData = MutableLiveData<Bundle>()
        Command.publish(
            EventVerifyKBA(kbaVerifyRequest, resultLiveData)
        )
        return resultLiveData
    }

    /**
     * Writes straight through to AppStateManager with no check, so any string passed replaces the
     * stored value.
     */
    fun setEnrollmentCompletionMethod(enrollmentMethod: String) {
        appStateManager.enrollmentCompletionMethod = enrollmentMethod
    }
}
