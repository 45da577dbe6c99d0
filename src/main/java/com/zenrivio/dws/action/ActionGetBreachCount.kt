/*
 * Checks the event's type and value, asks the repository for the breach count, and reports the
 * result as a Bundle on liveData. Invalid input gets a failure Bundle without calling the
 * repository. Otherwise the repository's callback posts either the count or the error code and
 * message it received.
 */
package com.zenrivio.dws.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class ActionGetBreachCount(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    @Inject
    lateinit var einsteinRepository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    /**
     * Each callback posts a single Bundle whose status key tells observers which of the other keys
     * are present.
     */
    private val breachCountCallback = object : EinsteinCallback.BreachCountCallback {
        override fun onFailure(code: String, message: String) {
            liveData.postValue(
                bundleOf(
                        "status" to Status.FAILURE.toString(),
                        "error_code" to code,
                        "error_msg" to message
                )
            )
        }

        override fun onSuccess(breachCount: Int) {
            liveData.postValue(
                bundleOf(
                    "status" to Status.SUCCESS.toString(),
                    "breach_count" to breachCount
                )
            )
        }

    }

    /**
     * Used only for invalid input, with code "1001" and an empty message.
     */
    private fun postFailure() {
        liveData.postValue(
            bundleOf(
                    "status" to Status.FAILURE.toString(),
                    "error_code" to "1001",
                    "error_msg" to ""
            )
        )
    }
    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // The value check passes only for a non-empty String. For example, "" gives true, a
        // missing key gives null != false, which is true, and 42 also gives null, so all three
        // fail, as does a null type.
        if (eventData["value"].run { (this as? String)?.isEmpty() != false } || eventData["type"] == null) {
            postFailure()
        } else {
            // Only null is checked for type, so callers must put an AssetType under that key for
            // this cast to succeed.
            einsteinRepository.getBreachCount(
                    eventData["type"] as AssetType,
                    eventData["value"] as String,
                    breachCountCallback
            )
        }
    }
}
