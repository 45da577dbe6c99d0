/*
 * Turns OTP and auth-token requests into service calls and reports their outcomes as published
 * events, plus a LiveData status for the token exchange. Each OTP method publishes a progress
 * event tagged with the caller's value and forwards its arguments to OTPService. That method's
 * listener then publishes an error or done event tagged with the same value. sycnAuthToken posts
 * PROGRESS and asks AuthTokenService to exchange the code, then either posts DONE and hands the
 * tokens to ExternalDataProviders, or posts ERROR and sends analytics. One status LiveData is
 * shared by every token call.
 */
package com.zenrivio.oauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService
import com.zenrivio.oauth.cloudservice.otp.OTPService
import com.zenrivio.oauth.event.EventTokenFetchFailed
import com.zenrivio.oauth.event.EventTokenFetchProgress
import com.zenrivio.oauth.event.EventTokenFetchSuccess
import com.zenrivio.oauth.event.OTPReSendDoneEvent
import com.zenrivio.oauth.event.OTPReSendErrorEvent
import com.zenrivio.oauth.event.OTPSendDoneEvent
import com.zenrivio.oauth.event.OTPSendErrorEvent
import com.zenrivio.oauth.event.OTPSendProgressEvent
import com.zenrivio.oauth.event.OTPVerificationFailedEvent
import com.zenrivio.oauth.event.OTPVerificationProgressEvent
import com.zenrivio.oauth.event.OTPVerificationSuccessEvent
import com.zenrivio.oauth.providers.ExternalDataProviders

import java.util.HashMap

import javax.inject.Inject

/**
 * Injected collaborators: externalDataProviders supplies the client ID and locale and receives the
 * fetched tokens, authTokenService performs the code exchange, and otpService handles every OTP
 * request.
 */
class TokenManagerImpl @Inject constructor(
    val externalDataProviders: ExternalDataProviders,
    val authTokenService: AuthTokenService,
    val otpService: OTPService
) : TokenManager {

    /**
     * Keys written into each published event's data map, alongside the literal "value" key that
     * holds the caller's value argument.
     */
    companion object {
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"
        const val RESPONSE = "response"
        const val EMAIL = "email"
    }

    /**
     * Starts at IDLE and is returned by every sycnAuthToken call, so an observer from an earlier
     * call also sees later calls' statuses; postValue delivers on the main thread, and several
     * posts made before it runs collapse to the last one.
     */
    val authTokenFetchLiveData: MutableLiveData<TokenManager.AuthTokenFetchStatus> =
        MutableLiveData(TokenManager.AuthTokenFetchStatus.IDLE)

    override fun reSendOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String
    ) {
        // Published before the service call, so subscribers always see progress ahead of the
        // matching error or done event.
        val event = OTPSendProgressEvent()
        event.data["value"] = value
        event.publish()
        // The anonymous listener captures value, so the result events carry the same value as this
        // progress event and subscribers can pair them.
        otpService.reSendOTP(key, value, scope, flow, transactionKey, object :
            OTPService.OnOTPRequestListener {
            override fun onError(errCode: String, errorMessage: String) {
                val event = OTPReSendErrorEvent()
                event.data["value"] = value
                event.data[ERROR_CODE] = errCode
                event.data[ERROR_MESSAGE] = errorMessage
                event.publish()
            }

            override fun onOTPRequestSent(transactionId: String) {
                val event = OTPReSendDoneEvent()
                event.data[RESPONSE] = transactionId
                event.data["value"] = value
                event.publish()
            }
        })
    }

    override fun sendOTP(key: String, value: String, scope: String, flow: String) {
        val event = OTPSendProgressEvent()
        event.data["value"] = value
        event.publish()
        otpService.sendOTP(key, value, scope, flow, object : OTPService.OnOTPRequestListener {
            override fun onError(errCode: String, errorMessage: String) {
                val event = OTPSendErrorEvent()
                event.data["value"] = value
                event.data[ERROR_CODE] = errCode
                event.data[ERROR_MESSAGE] = errorMessage
                event.publish()
            }

            override fun onOTPRequestSent(transactionId: String) {
                val event = OTPSendDoneEvent()
                event.data[RESPONSE] = transactionId
                event.data["value"] = value
                event.publish()
            }
        })
    }

    /**
     * Returns the shared LiveData right after starting the request; DONE or ERROR is posted later
     * from the listener.
     */
    override fun sycnAuthToken(code: String): LiveData<TokenManager.AuthTokenFetchStatus> {
        val clientID: String = externalDataProviders.getCSPClientID()
        val locale: String = externalDataProviders.getLocale()
        authTokenFetchLiveData.postValue(TokenManager.AuthTokenFetchStatus.PROGRESS)
        EventTokenFetchProgress().publish()
        authTokenService.getAuthToken(
            code,
            locale,
            clientID,
            object : AuthTokenService.OnAuthTokenFetchListener {
                override fun onAuthTokenFetched(
                    accessToken: String,
                    refereshToken: String,
                    idToken:String
                ) {
                    // Because postValue defers delivery to the main thread, observers see DONE
                    // only after this callback returns, by which point setAccessToken has already
                    // stored the tokens.
                    authTokenFetchLiveData.postValue(TokenManager.AuthTokenFetchStatus.DONE)
                    externalDataProviders.setAccessToken(accessToken, refereshToken,idToken)
                    EventTokenFetchSuccess().publish()
                }

                override fun onError(errCode: String, errorMessage: String) {
                    authTokenFetchLiveData.postValue(TokenManager.AuthTokenFetchStatus.ERROR)
                    EventTokenFetchFailed(errCode, errorMessage).publish()
                    // Runs after the failure event, which is the only one that carries errCode and
                    // errorMessage.
                    reportTokenFetchError()
                }

            }
        )
        return authTokenFetchLiveData
    }

    override fun verifyOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        otpCode: String
    ) {
        val event = OTPVerificationProgressEvent()
        event.data["value"] = value
        event.publish()
        otpService.verifyOTP(
            key,
            value,
            scope,
            flow,
            transactionKey,
            otpCode,
            object : OTPService.OnOTPVerifiedListener {
                override fun onError(errCode: String, errorMessage: String) {
                    val event = OTPVerificationFailedEvent()
                    event.data["value"] = value
                    event.data[ERROR_CODE] = errCode
                    event.data[ERROR_MESSAGE] = errorMessage
                    event.publish()
                }

                // The verification token is only published under RESPONSE; unlike the auth-token
                // path, it is not passed to externalDataProviders.
                override fun onOTPVerfied(token: String) {
                    val event = OTPVerificationSuccessEvent()
                    event.data[RESPONSE] = token
                    event.data["value"] = value
                    event.publish()
                }

            }
        )
    }

    /**
     * Every map value is a fixed literal, so each token failure sends the same analytics payload
     * whatever the error code.
     */
    private fun reportTokenFetchError() {
        val eventData: MutableMap<String, Any?> = HashMap()
        eventData["event"] = "api_error"
        eventData["hit_category_0"] = "apierror"
        eventData["hit_feature"] = "api_request"
        eventData["hit_engagement_interactive"] = 0
        eventData["hit_label_0"] = "Token Fetch Request"
        eventData["hit_label_1"] = "Error Code"
        eventData["hit_label_2"] = "Unable to fetch Token"
        eventData["hit_trigger"] = "api_request"
        eventData["hit_event_id"] = "api_error"
        SendAnalyticsEvent(eventData).publish()
    }
}
