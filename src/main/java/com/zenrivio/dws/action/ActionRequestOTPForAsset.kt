/*
 * Asks the repository to send a one-time code for a new asset. run injects the repository, checks
 * the type and value, normalises the value, and calls requestOTPForAddAsset with an optional label
 * and transaction id. Bad input posts a bare failure status. Otherwise requestOTPCallback posts
 * FAILURE with error details, or SUCCESS with the transaction id and the full response as JSON.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.os.Bundle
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
import java.util.Locale
import javax.inject.Inject

class ActionRequestOTPForAsset(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()

        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // A missing type, or a value that is missing, not a String or empty, fails here. A value
        // of only spaces passes, because trimming comes after the check. The value is lowercased
        // with Locale.ROOT so the result does not depend on the device locale; for example, " AbC
        // " becomes "abc".
        if (eventData["type"] == null || (eventData["value"] as? String).isNullOrEmpty())
            postFailure()
        else
            repository.requestOTPForAddAsset(eventData["type"] as AssetType,
                    (eventData["value"] as String).trim().lowercase(Locale.ROOT),
                    eventData["label"] as? String,
                    eventData["transaction_id"] as? String,
                    requestOTPCallback)
    }

    private fun postFailure() {
        val bundle = Bundle()

        bundle.putString("status", Status.FAILURE.toString())
        liveData.postValue(bundle)
    }

    private val requestOTPCallback = object: EinsteinCallback.RequestOTPCallBack {
        override fun onFailure(code: String, message: String) {
            liveData.postValue(
                bundleOf("status" to Status.FAILURE.toString(),
                    "error_code" to code,
                    "error_msg" to message)
            )
        }

        // The transaction id also gets its own key so it can be read without parsing the JSON, and
        // it is null when the response is null.
        override fun onSuccess(assetResponse: RequestOTPResponse?) {
            liveData.postValue(bundleOf("status" to Status.SUCCESS.toString(),
                "transaction_id" to assetResponse?.transactionId,
                "response" to Gson().toJson(assetResponse)))
        }
    }
}
