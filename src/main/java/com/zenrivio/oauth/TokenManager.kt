/*
 * Declares OTP send, resend and verify operations that return nothing directly, and a token sync
 * whose progress is observed through a LiveData of four states.
 */
package com.zenrivio.oauth

import androidx.lifecycle.LiveData

interface TokenManager {

    enum class AuthTokenFetchStatus{
        IDLE, PROGRESS, DONE, ERROR
    }

    fun sendOTP(key: String, value: String, scope: String, flow: String)

    fun reSendOTP(key: String, value: String, scope: String, flow: String, transactionKey: String)

    fun verifyOTP(key: String, value: String, scope: String, flow: String, transactionKey: String, otpCode: String)

    fun sycnAuthToken(code: String): LiveData<AuthTokenFetchStatus>
}
