/*
 * Serves the passcode bottom sheet. It checks connectivity and forwards a caller-built
 * CreditVerifyOTPRequest through a single event used for both resending and verifying. It also
 * stores the enrollment completion method in shared app state.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest
import com.zenrivio.creditmonitoring.event.EventResendOrVerifyOTP
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OneTimePasscodeBottomSheetViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
) : AndroidViewModel(application) {

    fun isNetworkConnected(): Boolean {
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }

    /**
     * Nothing here chooses between resend and verify; that rests on the request contents and the
     * event's handler, which alone posts the Bundle to the returned LiveData.
     */
    fun resendOrVerifyOTP(creditVerifyOTPRequest: CreditVerifyOTPRequest): LiveData<Bundle> {
        val resultLiveData = MutableLiveData<Bundle>()
        Command.publish(
            EventResendOrVerifyOTP(creditVerifyOTPRequest, resultLiveData)
        )
        return resultLiveData
    }

    fun setEnrollmentCompletionMethod(enrollmentMethod: String) {
        appStateManager.enrollmentCompletionMethod = enrollmentMethod
    }
}
