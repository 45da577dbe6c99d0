/*
 * Turns an event's data into a request for a one-time password on a private breach, and reports
 * the outcome through the event's LiveData as a Bundle. run injects the repository and checks the
 * four required entries. It then either calls requestOTPForPrivateBreach with otpCallback or posts
 * a bare failure. The callback posts later: success carries status, transaction_id and the
 * response as JSON, and failure carries status, error_code and error_msg.
 */
package com.zenrivio.dws.action

import android.app.Application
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

class ActionRequestOTPForBreach(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository
    /**
     * Read once at construction; run takes every input from this map.
     */
    private val eventData = eventWithLiveData.data

    /**
     * Each outcome posts one Bundle, and postValue lets the callback fire from any thread.
     */
    private val otpCallback = object : EinsteinCallback.RequestOTPCallBack {
        override fun onFailure(code: String, message: String) {
            val bundle = bundleOf(
                "status" to Status.FAILURE.toString(),
                "error_code" to code,
                "error_msg" to message
            )
            liveData.postValue(bundle)
        }

        // A null response still posts SUCCESS, with a null transaction_id and the JSON text
        // "null".
        override fun onSuccess(assetResponse: RequestOTPResponse?) {
            val bundle = bundleOf(
                "status" to Status.SUCCESS.toString(),
                "transaction_id" to assetResponse?.transactionId,
                "response" to Gson().toJson(assetResponse)
            )
            liveData.postValue(bundle)
        }
    }

    /**
     * Validation failures carry only status, so observers can tell them from repository failures
     * by the missing error_code.
     */
    private fun postFailure() {
        val bundle = bundleOf(
            "status" to Status.FAILURE.toString()
        )
        liveData.postValue(bundle)
    }

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        // Injection has to happen before this check, because the repository is only used inside
        // the branch. The checks of breach_ref_id, asset_public_id and value use safe casts, so a
        // missing or non-String entry posts failure.
        if (!(eventData["breach_ref_id"] as? String).isNullOrEmpty()
            && !(eventData["asset_public_id"] as? String).isNullOrEmpty()
            && eventData["type"] != null
            && !(eventData["value"] as? String).isNullOrEmpty()
        ) {
            val breach_ref_id = eventData["breach_ref_id"] as String
            val asset_public_id = eventData["asset_public_id"] as String
            val type = eventData["type"] as AssetType
            val value = eventData["value"] as String
            // An absent key and a non-String value both pass null to the repository.
            val transaction_id = if (eventData.containsKey("transaction_id")) {
                eventData["transaction_id"] as? String
            } else {
                null
            }
            repository.requestOTPForPrivateBreach(
                breach_ref_id, asset_public_id, type, value, transaction_id, otpCallback
            )
        } else {
            postFailure()
        }
    }
}
