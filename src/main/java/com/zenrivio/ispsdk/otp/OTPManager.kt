package com.zenrivio.ispsdk.otp

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.otp.model.OTPRequest
import com.zenrivio.ispsdk.otp.model.OTPResponse
import com.zenrivio.ispsdk.otp.model.ResendOTPAPI
import com.zenrivio.ispsdk.otp.model.SendOTPAPI
import com.zenrivio.ispsdk.otp.model.SendOTPRequest
import com.zenrivio.ispsdk.otp.model.VerifyOTPAPI

/**
 * OTPManager lets send OTP, verify OTP and resend OTP.
 * @constructor initializes with config and context
 */
class OTPManager(val config: Config, val context: Context){

    /**
     * sendOTP()
     * Used to send the OTP to the mobile number.
     *@param dialingCode: Int, mobileNumber: String takes dialing code and mobile number.
     *@param callback:Callback receives the response on success and the error on failure.
     */
    fun sendOTP(dialingCode:Int, mobileNumber:String, callback: Callback<OTPResponse>){
        val request = SendOTPRequest(config)
        // The dialing code is joined to the number with no "+" or separator, so 91 and
        // "9876543210" give "919876543210"; a leading zero in the number is kept as is.
        request.phoneNumber = dialingCode.toString() +  mobileNumber
        sendOTPApi().execute(request,callback)
    }
    /**
     * Kept as a separate internal factory so each call gets a fresh API object built from the
     * current context and config.
     */
    internal fun sendOTPApi(): SendOTPAPI {
        return SendOTPAPI(context, config)
    }
    /**
     * verifyOTP()
     * Used to verify the OTP received on the mobile number for the given transaction_key.
     *@param dialingCode: Int, mobileNumber: String takes dialing code and mobile number.
     *@param otp: String, takes OTP as input.
     *@param transactionKey: String, the transaction key of the OTP request.
     *@param callback:Callback receives the response on success and the error on failure.
     */
    fun verifyOTP(dialingCode:Int, mobileNumber:String, otp: String, transactionKey: String, callback: Callback<OTPResponse>){
        val request = OTPRequest(config)
        // Must be built the same way as in sendOTP, or the number sent for verification will not
        // match the one the code was sent to.
        request.phoneNumber = dialingCode.toString() +  mobileNumber
        request.otp = otp
        // The transaction key ties this check to one earlier send; it is passed through unchecked,
        // so an empty key reaches the server as is.
        request.transaction_key = transactionKey
        verifyOTPApi().execute(request,callback)
    }
    internal fun verifyOTPApi(): VerifyOTPAPI {
        return VerifyOTPAPI(context, config)
    }
    /**
     * resendOTP()
     * Used to resend the OTP to the mobile number for the given transaction_key.
     *@param dialingCode: Int, mobileNumber: String takes dialing code and mobile number.
     *@param transactionKey: String, the transaction key of the OTP request.
     *@param callback: receives the response on success and the error on failure.
     */
    fun resendOTP(dialingCode: Int,  mobileNumber: String, transactionKey: String, callback: Callback<OTPResponse>){
        // Resend reuses the send request type and only adds the transaction key, so the server can
        // tell a resend from a first send.
        val request = SendOTPRequest(config)
        request.phoneNumber = dialingCode.toString() +  mobileNumber
        request.transaction_key = transactionKey
        resendOTPApi().execute(request,callback)
    }
    internal fun resendOTPApi(): ResendOTPAPI{
        return ResendOTPAPI(context, config)
    }
}
