/*
 * Drives phone-number verification through an external SDK: a number is found or typed in, then an
 * OTP is sent, resent and verified, and entitlement and provisioning are checked to get an
 * activation code. Each public action makes a fresh MutableLiveData, starts an asynchronous SDK
 * call and returns that LiveData, which the callbacks fill with postValue. sendOtp must run first,
 * since it sets the dialing code and the local number, and on success the transaction id, that
 * later calls reuse. A broadcast receiver registered at construction sets a branding flag once and
 * then unregisters itself; onCleared unregisters it if it never fired.
 */
package com.android.mcafee.activation.phonenumberverification

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.R
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.EventISPSDKInitialize
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.hbb20.CCPCountry
import com.zenrivio.android.debug.McLog
import com.zenrivio.ispsdk.ISPSdk
import com.zenrivio.ispsdk.config.IdentifierType
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.otp.model.OTPResponse
import com.zenrivio.ispsdk.userenablement.UserEnablementManager
import com.zenrivio.ispsdk.userenablement.model.EntitlementResponse
import com.zenrivio.ispsdk.userenablement.model.ProvisioningResponse
import javax.inject.Inject

class PhoneNumberVerificationViewModel @Inject constructor(application: Application,
                                                           var mStateManager: AppStateManager,
                                                           var ipsdk: ISPSdk,
                                                           var commonPhoneUtils: CommonPhoneUtils)
    : AndroidViewModel(application) {
    val mContext: Application = application
    /**
     * Filled from the device by fetchMDN, or replaced by setISPProviderName; empty until one of
     * them runs.
     */
    var networkProvider = ""
    /**
     * Each result field gets a new instance every time its method runs. Callbacks read the field
     * when they fire, so a late result from an earlier call is posted to the instance made by the
     * latest call.
     */
    private lateinit var sendOtpResult: MutableLiveData<Pair<Int, String>>
    private lateinit var reSendOtpResult: MutableLiveData<Pair<Int, String>>
    internal lateinit var activationCode: MutableLiveData<Boolean>
    private lateinit var verifyOtpResult: MutableLiveData<Pair<Int, String>>
    lateinit var autoFetchMDNData: MutableLiveData<Triple<String, String, String>>
    /**
     * Set only when sendOtp succeeds; reSendOtp and verifyOtp pass it back, and until then it is
     * empty.
     */
    var transactionId: String = ""
    var mPhoneNumberWithoutCode: String = ""
    var mPhoneNumberWithCode: String = ""
    /**
     * Dialing code parsed by sendOtp, and 0 before that; reSendOtp, verifyOtp and
     * getActivationCode send it with mPhoneNumberWithoutCode.
     */
    var mCountryCode: Int = 0
    /**
     * Non-null only while registered. onReceive and onCleared both null it, so the receiver is
     * unregistered at most once, since unregistering a receiver that is not registered throws.
     */
    var mDynamicBrandingReceiver: DynamicBrandingReceiver? = null
    var mDynamicBrandingLiveData = MediatorLiveData<Boolean>()
    val dynamicBrandingLiveData: MediatorLiveData<Boolean>
        get() = mDynamicBrandingLiveData
    /**
     * First is true only on the final tick; second is the milliseconds left, 0 at the end.
     */
    lateinit var coolDownTimer: MutableLiveData<Pair<Boolean, Long>>

    /**
     * One-shot: after the first DYNAMIC_BRANDING_SUCCESS broadcast it posts true, unregisters
     * itself and clears the field so onCleared skips it.
     */
    inner class DynamicBrandingReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d("OnBoardingViewModel", "Received: Dynamic Branding download done")
            setDynamicBrandingLiveData(true)
            mContext.unregisterReceiver(this)
            mDynamicBrandingReceiver = null
        }
    }

    init {
        publishSdkInitEvent()
        registerBrandingReceiver(application)
    }

    /**
     * Uses the given number, or the device number when it is blank. It posts (dialing code, local
     * number, provider), or ("", "", provider) when no number is found. If the application context
     * is null, the returned LiveData never gets a value.
     */
    fun fetchMDN(dataReceived: String): LiveData<Triple<String, String, String>> {
        autoFetchMDNData = MutableLiveData()
        var data = dataReceived

        getApplication<Application>().applicationContext?.let { context ->
            if (data.isEmpty()) data = commonPhoneUtils.getPhoneNumber(context)
            val ispNameISO = resolveCountry(data)
            networkProvider = commonPhoneUtils.getNetworkProvider(context)
            if (data.isEmpty()) {
                autoFetchMDNData.postValue(Triple("", "", networkProvider))
                return autoFetchMDNData
            }
            // Example: "+15550001111" resolves to code "1" and posts ("1", "5550001111",
            // provider).
            autoFetchMDNData.postValue(Triple(ispNameISO.first,
                removeCountryCode(ispNameISO.first, data),
                networkProvider))
        }
        return autoFetchMDNData
    }

    /**
     * Chains two SDK calls: checkEntitlement, then getProvision only if isEligible passes. It
     * posts true only after provisioning succeeds and its results are stored, and false on any
     * failure or ineligibility.
     */
    fun getActivationCode(): LiveData<Boolean> {
        activationCode = MutableLiveData()
        val userEnablementManager: UserEnablementManager = this.ipsdk.getUserEnabledmentManager()
        userEnablementManager.checkEntitlement(mCountryCode, mPhoneNumberWithoutCode, IdentifierType.MOBILE_NUMBER,
            null, object : Callback<EntitlementResponse> {
                override fun onSuccess(result: EntitlementResponse) {
                    McLog.d("PhoneNumberVerification", "checkEntitlement() onSuccess :  $result")
                    if (!isEligible(result)) {
                        McLog.d("PhoneNumberVerification", "checkEntitlement() user is not eligible ")
                        activationCode.postValue(false)
                        return
                    }

                    // The null plan check in isEligible ensures result.plan is non-null when the
                    // !! runs.
                    userEnablementManager.getProvision(result.partnerCustomerId,
                        mCountryCode,
                        mPhoneNumberWithoutCode,
                        IdentifierType.MOBILE_NUMBER,
                        result.plan!!.id,
                        null, null,
                        null, object : Callback<ProvisioningResponse> {
                            override fun onSuccess(result: ProvisioningResponse) {
                                // Stores the verified number and dialing code, as verifyOtp does,
                                // along with the activation code and provision id below.
                                with(mStateManager) {
                                    otpPhoneNumber = mPhoneNumberWithoutCode
                                    dialingCode = mCountryCode
                                }
                                McLog.d("PhoneNumberVerification", "getProvision() onSuccess")
                                mStateManager.activationCode = result.activationCode
                                mStateManager.upsellProvisionId = result.provisionId
                                val eventAddToLedger = EventAddToLedger("phone_verification_done")
                                eventAddToLedger.publish()
                                activationCode.postValue(true)
                            }

                            override fun onFailure(error: Error) {
                                McLog.d("PhoneNumberVerification", "getProvision() onFailure ")
                                activationCode.postValue(false)
                            }
                        })
                }

                override fun onFailure(error: Error) {
                    McLog.d("PhoneNumberVerification", "checkEntitlement() onFailure ")
                    activationCode.postValue(false)
                }
            })
        return activationCode
    }

    fun getStoredPhoneNumber(): String {
        return mStateManager.otpPhoneNumber
    }

    /**
     * Needs the transactionId from a successful sendOtp. On success it posts RESULT_OK with the
     * regenAfterSeconds value as text; on failure it posts the SDK error code and description.
     */
    fun reSendOtp(): LiveData<Pair<Int, String>> {
        reSendOtpResult = MutableLiveData()
        McLog.d("PhoneNumberVerification", "reSendOtp()  phoneNumber : ${mPhoneNumberWithoutCode}, countryCode : ${mCountryCode}")
        ipsdk.getOTPManager().resendOTP(mCountryCode, mPhoneNumberWithoutCode, transactionId,
            object : Callback<OTPResponse> {
                override fun onSuccess(result: OTPResponse) {
                    McLog.d("PhoneNumberVerification", "reSendOtp() onSuccess :  $result")
                    reSendOtpResult.postValue(Pair(RESULT_OK, result.regenAfterSeconds.toString()))
                }

                override fun onFailure(error: Error) {
                    McLog.d("PhoneNumberVerification", "reSendOtp() onFailure error : errorCode : ${error.errorCode}, " +
                            "errorMessage : ${error.errorDescription}")
                    reSendOtpResult.postValue(Pair(error.errorCode, error.errorDescription))
                }
            })
        return reSendOtpResult
    }

    /**
     * Example: "15550001111" resolves to code "1", so the first character is cut, giving
     * "5550001111", and mCountryCode becomes 1. The number is stored before the SDK check, so
     * later calls use it even if sending fails.
     */
    fun sendOtp(phoneNumber: String): LiveData<Pair<Int, String>> {
        sendOtpResult = MutableLiveData()
        val ispNameISO = resolveCountry(phoneNumber)
        mPhoneNumberWithCode = phoneNumber
        mPhoneNumberWithoutCode = phoneNumber.replaceRange(ispNameISO.first.indices, "")
        mCountryCode = Integer.parseInt(ispNameISO.first)
        McLog.d("PhoneNumberVerification", "sendOtp()  phoneNumber : ${mPhoneNumberWithoutCode}, countryCode : ${mCountryCode}")
        if (ipsdk.isInitialized()) {
            ipsdk.getOTPManager().sendOTP(mCountryCode, mPhoneNumberWithoutCode,
                object : Callback<OTPResponse> {
                    override fun onSuccess(result: OTPResponse) {
                        McLog.d("PhoneNumberVerification", "sendOtp() onSuccess")
                        transactionId = result.transactionId
                        sendOtpResult.postValue(Pair(RESULT_OK, result.transactionId))
                    }

                    override fun onFailure(error: Error) {
                        McLog.d("PhoneNumberVerification", "sendOtp() onFailure error : errorCode : ${error.errorCode}, " +
                                "errorMessage : ${error.errorDescription}")
                        sendOtpResult.postValue(Pair(error.errorCode, error.errorDescription))
                    }
                })
        } else {
            // When the SDK is not initialized, a fixed error pair is posted with no SDK call made,
            // and the init event is published again.
            sendOtpResult.postValue(Pair(
                10006, mContext.getString(R.string.identity_error_support_title_fourth_attempt)))
            publishSdkInitEvent()
        }
        return sendOtpResult
    }

    fun setDynamicBrandingLiveData(done: Boolean) {
        mDynamicBrandingLiveData.postValue(done)
    }

    fun setISPProviderName(ispProviderName: String) {
        networkProvider = ispProviderName
    }

    /**
     * Ticks every 1000 ms. Example: 30000 posts (false, remaining ms) about once a second, then
     * (true, 0) when it finishes. Each call starts a new timer and replaces the LiveData.
     */
    fun triggerCoolDownTimer(coolDownPeriod: Long): LiveData<Pair<Boolean, Long>> {
        coolDownTimer = MutableLiveData()
        object : CountDownTimer(coolDownPeriod, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                coolDownTimer.postValue(Pair(false, millisUntilFinished))
            }

            override fun onFinish() {
                coolDownTimer.postValue(Pair(true, 0L))
            }
        }.start()
        return coolDownTimer
    }

    /**
     * Sends the entered code with the transactionId from sendOtp. On success it stores the number
     * and dialing code before posting (RESULT_OK, "").
     */
    fun verifyOtp(otpCode: String): LiveData<Pair<Int, String>> {
        verifyOtpResult = MutableLiveData()
        ipsdk.getOTPManager().verifyOTP(mCountryCode, mPhoneNumberWithoutCode, otpCode,
            transactionId, object : Callback<OTPResponse> {
                override fun onSuccess(result: OTPResponse) {
                    McLog.d("PhoneNumberVerification", "verifyOtp() onSuccess :  $result")
                    with(mStateManager) {
                        otpPhoneNumber = mPhoneNumberWithoutCode
                        dialingCode = mCountryCode
                    }
                    verifyOtpResult.postValue(Pair(RESULT_OK, ""))
                }

                override fun onFailure(error: Error) {
                    McLog.d("PhoneNumberVerification", "verifyOtp() onFailure error : errorCode : ${error.errorCode}, " +
                            "errorMessage : ${error.errorDescription}")
                    verifyOtpResult.postValue(Pair(error.errorCode, error.errorDescription))
                }
            })
        return verifyOtpResult
    }

    /**
     * Ineligible when the response code is 20001, the plan is missing, or the partner customer id
     * is empty; any one of these is enough.
     */
    private fun isEligible(result: EntitlementResponse) =
        !(result.responseCode == 20001 || result.plan == null || result.partnerCustomerId.isEmpty())

    /**
     * Returns (phoneCode, nameCode) of the matched country, or ("1", "USA") when none matches.
     */
    private fun resolveCountry(phoneNumber: String): Pair<String, String> {
        CCPCountry.getCountryForNumber(getApplication(),
            null, phoneNumber)?.let { country ->
                return Pair(country.phoneCode, country.nameCode)
        }
        return Pair("1", "USA")
    }

    // Strips the dialing code from the number, one extra character when it starts with "+"
    private fun removeCountryCode(ispCode: String, phoneNumber: String): String {
        // Example: "+15550001111" with code "1" cuts range 0..1, giving "5550001111".
        // "15550001111" cuts 0..0 and gives the same result.
        return phoneNumber.replaceRange(when {
            phoneNumber.contains("+") ->
                IntRange(0, ispCode.length)
            else -> ispCode.indices
        }, "")
    }

    private fun publishSdkInitEvent() {
        val eventISPSDKInitialize = EventISPSDKInitialize()
        eventISPSDKInitialize.publish()
    }

    @Suppress("DEPRECATION")
    private fun registerBrandingReceiver(context: Application) {
        // Guards against a second registration.
        if (mDynamicBrandingReceiver != null) return
        mDynamicBrandingReceiver = DynamicBrandingReceiver()
        val filter = IntentFilter()
        filter.addAction(DYNAMIC_BRANDING_SUCCESS)
        context.registerReceiver(mDynamicBrandingReceiver, filter)
    }

    override fun onCleared() {
        // Unregisters only if the receiver has not already removed itself in onReceive.
        mDynamicBrandingReceiver?.let { mContext.unregisterReceiver(it) }
        mDynamicBrandingReceiver = null
        super.onCleared()
    }

    companion object {
        const val SEND_OTP_CODE_TEXT: String = "Send Otp Code"
        const val OTP_INVALID_CODE = 40074
        const val OTP_ALREADY_USED_CODE = 40072
        const val OTP_OVER_USER_CODE = 40073
        const val OTP_COOL_DOWN_PERIOD_CODE = 40070
        const val OTP_TRANSACTION_KEY_CODE = 40071
        const val OTP_INVALID_REQUEST_CODE = 40069
        /**
         * Marks success in the Int of each result Pair; failure pairs carry the SDK errorCode
         * there instead.
         */
        const val RESULT_OK = 200
        /**
         * Intent action matched by the filter in registerBrandingReceiver.
         */
        const val DYNAMIC_BRANDING_SUCCESS = "DYNAMIC_BRANDING_SUCCESS"
    }
}
