/*
 * Looks up the details of one breach for one asset. run injects the repository and reads the
 * breach and asset ids from the event data. It then either posts a failure bundle at once or hands
 * breachDetailCallback to the repository, and that callback posts the result to liveData. Every
 * bundle has a status key. Failures from the callback add error_code and error_msg, and success
 * adds the response serialised to JSON.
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
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import javax.inject.Inject

class ActionGetBreachDetails(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()

        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // The as? casts turn a missing or non-String value into null, so that input takes the
        // failure path, as an empty string does.
        val breachId = eventData["breach_ref_id"] as? String
        val assetId = eventData["asset_public_id"] as? String

        if (breachId.isNullOrEmpty() || assetId.isNullOrEmpty()) {
            postFailure()
        }
        else {
            repository.getBreachDetail(breachId, assetId, breachDetailCallback)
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
