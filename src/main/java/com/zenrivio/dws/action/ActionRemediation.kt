/*
 * Sets the remediation status of one breach for one asset. run injects the repository, reads the
 * ids and the status from the event data with defaults, and always calls remediateBreach.
 * remediationCallback posts a bundle to liveData whose status is SUCCESS, or FAILURE with
 * error_code and error_msg.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.os.Bundle
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.BreachStatus
import javax.inject.Inject

class ActionRemediation(application: Application, event: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var repository: EinsteinRepository

    private val eventData = event.data

    override fun run() {
        super.run()

        (application as DWSComponentProvider).getDWSComponent().inject(this)

        // A missing id becomes an empty string rather than a failure, so the repository is called
        // even without ids. A value that is present but not a String fails the cast.
        val breachRefId = (eventData["breach_ref_id"] ?: "") as String
        val assetPublicId = (eventData["asset_public_id"] ?: "") as String
        // With no remediation_status entry, the status defaults to NOT_ACTED.
        val status = (eventData["remediation_status"] ?: BreachStatus.NOT_ACTED) as BreachStatus

        repository.remediateBreach(breachRefId, assetPublicId, status, remediationCallback)
    }

    private val remediationCallback = object : EinsteinCallback.RemediationCallback {
        override fun onFailure(code: String, message: String) {

            val bundle = Bundle().apply {
                putString("status", "FAILURE")
                putString("error_code", code)
                putString("error_msg", message)
            }

            liveData.postValue(bundle)
        }

        // Only the status key is posted; the remediated value is not put in the bundle.
        override fun onSuccess(remediated: Boolean) {
            val bundle = Bundle().apply {
                putString("status", "SUCCESS")
            }

            liveData.postValue(bundle)
        }
    }
}
