/*
 * Fetches the details of a private breach, which needs a one-time code. run injects the repository
 * and checks that the event data holds all six keys. If they are all there, it passes them to
 * getPrivateBreachDetail with breachDetailCallback; if any is absent, it posts a bare failure
 * status. The callback posts a status bundle to liveData, with error_code and error_msg on failure
 * or the response as JSON on success.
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

class ActionGetPrivateBreachDetails(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()

        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // Only the presence of each key is checked, not its value. Each key must map to a non-null
        // value of the type it is cast to below, or the cast throws instead of posting a failure.
        if (eventData.containsKey("breach_ref_id")&&
            eventData.containsKey("asset_public_id")&&
            eventData.containsKey("otp_code")&&
            eventData.containsKey("transaction_id")&&
            eventData.containsKey("type")&&
            eventData.containsKey("value")) {

            // Arguments follow the repository's order, with type and value ahead of the OTP code
            // and transaction id, which differs from the order of the checks above.
            repository.getPrivateBreachDetail(eventData["breach_ref_id"] as String,
                eventData["asset_public_id"] as String,
                eventData["type"] as AssetType,
                eventData["value"] as String,
                eventData["otp_code"] as String,
                eventData["transaction_id"] as String,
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
            // Gson writes a null response as the text null, so a success bundle can carry that
            // string.
            liveData.postValue(bundleOf("status" to Status.SUCCESS.toString(),
                "response" to Gson().toJson(breachDetail)))
        }
    }
}
