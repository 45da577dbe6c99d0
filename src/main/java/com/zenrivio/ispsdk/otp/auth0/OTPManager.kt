package com.zenrivio.ispsdk.otp.auth0

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.PasswordlessType
import com.auth0.android.result.Credentials
import com.zenrivio.ispsdk.common.auth0.Auth0Manager
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.otp.auth0.model.EmailIdentifier
import com.zenrivio.ispsdk.otp.auth0.model.MobileNumberIdentifier
import com.zenrivio.ispsdk.otp.auth0.model.OTPResponse
import com.zenrivio.ispsdk.otp.auth0.model.UserIdentifier

/**
 * OTPManager lets send OTP, verify OTP (and resend OTP).
 * @constructor initializes with config and context
 */
class OTPManager(val config: Config, val context: Context) {

    /**
     * The scope string decides which claims come back; offline_access is what asks for a refresh
     * token.
     */
    private val phoneScope = "openid profile phone offline_access"
    private val emailScope = "openid profile email offline_access"
    private val scopeKey = "scope"

    /**
     * sendOTP()
     * Used to send a passwordless code by SMS or e-mail, depending on the identifier.
     *@param userIdentifier takes mobile number or e-mail as an associated value
     *@param callback:Callback
     */
    fun sendOTP(userIdentifier: UserIdentifier, callback: Callback<Void?>) {

        // Adapts the Auth0 callback to the SDK callback; the result carries no data and is passed
        // on as received.
        val auth0Callback = object : com.auth0.android.callback.Callback<Void?, AuthenticationException> {
            override fun onSuccess(result: Void?) {
                callback.onSuccess(result)
            }

            override fun onFailure(error: AuthenticationException) {
                // Every Auth0 failure is reported under the single code 10006, with the Auth0 code
                // and description kept in the message.
                val exceptionMessage = "Auth0 Authentication Exception :  code: " + error.getCode() + "  description: " + error.getDescription()
                val ispsdkError = Error(10006, exceptionMessage)

                callback.onFailure(ispsdkError)
            }

        }

        // The when is exhaustive because UserIdentifier is sealed; adding a new subclass will fail
        // to compile here until it is handled.
        val request = when (userIdentifier) {
            is MobileNumberIdentifier -> {
                Auth0Manager().getAuthApiClient().passwordlessWithSMS(userIdentifier.identifier, PasswordlessType.CODE)
            }

            is EmailIdentifier -> {
                Auth0Manager().getAuthApiClient().passwordlessWithEmail(userIdentifier.identifier, PasswordlessType.CODE)
            }
        }
        request.start(auth0Callback)
    }

    /**
     * verifyOTP()
     * Used to log in with the received code and save the resulting credentials.
     *@param userIdentifier takes mobile number or e-mail as an associated value
     *@param otp: String, takes OTP as input.
     *@param callback:Callback
     */
    fun verifyOTP(userIdentifier: UserIdentifier, otp: String, callback: Callback<OTPResponse>) {
        val auth0Callback = object : com.auth0.android.callback.Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                val otpResponse = OTPResponse()
                // Credentials are saved before the caller is told of success, so a caller reading
                // stored credentials in onSuccess finds them.
                Auth0Manager().saveCredentials(context, result)
                otpResponse.accessToken = result.accessToken
                otpResponse.idToken = result.idToken
                otpResponse.refreshToken = result.refreshToken
                otpResponse.scope = result.scope
                otpResponse.type = result.type
                otpResponse.expiresAt = result.expiresAt
                callback.onSuccess(otpResponse)
            }

            override fun onFailure(error: AuthenticationException) {
                val exceptionMessage = "Auth0 Authentication Exception :  code: " + error.getCode() + "  description: " + error.getDescription()
                val ispsdkError = Error(10006, exceptionMessage)

                callback.onFailure(ispsdkError)
            }

        }

        // Phone logins ask for the phone claim and email logins for the email claim; the scope
        // must match the identifier type.
        val request = when (userIdentifier) {
            is MobileNumberIdentifier -> {
                Auth0Manager().getAuthApiClient().loginWithPhoneNumber(
                        userIdentifier.identifier, otp
                ).addParameter(scopeKey, phoneScope)
            }
            is EmailIdentifier -> {
                Auth0Manager().getAuthApiClient().loginWithEmail(
                        userIdentifier.identifier, otp
                ).addParameter(scopeKey, emailScope)
            }
        }
        request.start(auth0Callback)
    }

    /**
     * resendOTP()
     * Used to resend the code; same as sendOTP().
     *@param userIdentifier takes mobile number or e-mail as an associated value
     *@param callback:Callback
     */
    fun resendOTP(userIdentifier: UserIdentifier, callback: Callback<Void?>) {
        // No separate resend call exists here; a resend is simply a new passwordless send to the
        // same identifier.
        sendOTP(userIdentifier, callback)
    }
}
