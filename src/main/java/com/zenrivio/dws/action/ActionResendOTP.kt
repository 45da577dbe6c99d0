/*
 * Resends a one-time password for an email or phone asset, and reports the result through the
 * event's LiveData as a Bundle. run injects the repository and reads value, type, otp_flow and
 * transaction_id, using empty or EMAIL defaults. It derives the transaction type from the asset
 * type. It then either posts a bare failure or calls resendOTP with resendCallback. The callback
 * posts SUCCESS with transaction_id and the JSON response, or FAILURE with error_code and
 * error_msg.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.google.gson.Gson
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.RequestOTPResponse
import javax.inject.Inject

class ActionResendOTP(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    val eventWithLiveData = eventWithLiveData
    private val resendData = eventWithLiveData.data

    private val resendCallback = object : EinsteinCallback.ReSendOTPCallBack {
        override fun onFailure(code: String, message: String) {
            val bundle = bundleOf(
                "status" to Status.FAILURE.toString(),
                "error_code" to code,
                "error_msg" to message
            )
            liveData.postValue(bundle)
        }

        override fun onSuccess(assetResponse: RequestOTPResponse?) {
            val bundle = bundleOf(
                "status" to Status.SUCCESS.toString(),
                "transaction_id" to assetResponse?.transactionId,
                "response" to Gson().toJson(assetResponse)
            )
            liveData.postValue(bundle)
        }
    }

    private fun postFailure() {
        val bundle = Bundle()
        bundle.putString("status", Status.FAILURE.toString())
        liveData.postValue(bundle)
    }

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        val value = resendData.get("value") as? String ?: ""
        // A missing or non-AssetType type falls back to EMAIL, so value is then sent as an email.
        val type = resendData.get("type") as? AssetType ?: AssetType.EMAIL
        val otpFlow = resendData.get("otp_flow") as? String ?: ""
        // This is never empty, since both branches are non-empty literals, so its emptiness check
        // below never causes a failure.
        val transactionType =
            if (type == AssetType.PHONE) "phone_verified" else "verified"
        val transactionId = resendData.get("transaction_id") as? String ?: ""
        if (TextUtils.isEmpty(value)
            || TextUtils.isEmpty(otpFlow)
            || TextUtils.isEmpty(transactionType)
            || TextUtils.isEmpty(transactionId)
        ) {
            postFailure()
            return
        }
        // For PHONE, value must parse as a Long because toLong is applied; "5551234" becomes
        // 5551234L, with email null. Any type other than EMAIL or PHONE sends both email and phone
        // as null.
        val email = if (type == AssetType.EMAIL) value else null
        val phone = if (type == AssetType.PHONE) value.toLong() else null
        repository.resendOTP(
            otpFlow,
            transactionType,
            email,
            phone,
            transactionId,
            resendCallback
        )
    }
}
