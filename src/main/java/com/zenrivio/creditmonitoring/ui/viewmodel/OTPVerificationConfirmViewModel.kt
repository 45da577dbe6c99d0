/*
 * Backs the OTP confirmation step. It exposes the user's culture and whether the device is online.
 * It sends the chosen question and answer ids as a CreditVerifyOTPRequest inside a published
 * event, and parses the JSON reply into a CreditVerifyOTPResponse.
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
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPResponse
import com.zenrivio.creditmonitoring.event.EventConfirmOTPVerificationMethod
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OTPVerificationConfirmViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
    var userInfoProvider: UserInfoProvider,
) : AndroidViewModel(application) {

    fun getCulture(): String {
        return userInfoProvider.culture
    }

    fun isNetworkConnected(): Boolean {
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }

    /**
     * answerChoiceId comes first in this signature while the request is built with named
     * arguments. Both are Long, so swapped values at a call site would compile and go unnoticed.
     * The LiveData is filled only by the event's handler.
     */
    fun initiateOTP(answerChoiceId: Long, questionId: Long): LiveData<Bundle> {
        val resultLiveData = MutableLiveData<Bundle>()
        Command.publish(
            EventConfirmOTPVerificationMethod(
                CreditVerifyOTPRequest(
                    questionId = questionId,
                    answerChoiceId = answerChoiceId
                ), resultLiveData
            )
        )
        return resultLiveData
    }

    /**
     * Returns null for a null json and also when Gson throws, so a failed parse and a missing
     * reply look the same to the caller.
     */
    fun getCreditVerifyOTPResponse(json: String?): CreditVerifyOTPResponse? {
        var model: CreditVerifyOTPResponse? = null

        try {
            model = Gson().fromJson(json, CreditVerifyOTPResponse::class.java)
        } catch (ex: Exception) { }

        return model
    }
}
