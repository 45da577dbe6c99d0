/*
 * Fetches private breach details without a one-time code. After injection, run requires the breach
 * id, asset id, type and value keys. It then calls getPrivateBreachDetail with null for the OTP
 * code and transaction id. Missing keys post a bare failure status. Otherwise breachDetailCallback
 * posts the outcome to liveData as a status bundle, with error details on failure or the response
 * as JSON on success.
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
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import javax.inject.Inject

class ActionGetPrivateBreachDetailsWithoutOTP(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()

        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // Unlike the OTP variant, otp_code and transaction_id are neither required nor read here,
        // even when the event data holds them. As there, presence is checked but value types are
        // not.
        if (eventData.containsKey("breach_ref_id")&&
            eventData.containsKey("asset_public_id")&&
            eventData.containsKey("type")&&
            eventData.containsKey("value")) {

            repository.getPrivateBreachDetail(eventData["breach_ref_id"] as String,
                eventData["asset_public_id"] as String,
                eventData["type"] as AssetType,
                eventData["value"] as String,
                null,
                null,
                breachDetailCallback)
        }
        else {
            postFailure()
        }
    }

    private fun postFailure() {
        liveData.postValue(bundleOf("status" to Status.FAILURE.toString()))
    }

    private val breachDetailCallback = object: EinsteinCallback.BreachDetailCallback {
        override fun onFailure(code: String, message: String) {
            liveData.postValue(
                bundleOf("status" to Status.FAILURE.toString(),
                    "error_code" to code,
                    "error_msg" to message)
            )
        }

        override fun onSuccess(breachDetail: BreachDetailResponse?) {
            liveData.postValue(bundleOf("status" to Status.SUCCESS.toString(),
                "response" to Gson().toJson(breachDetail)))
        }
    }
}
