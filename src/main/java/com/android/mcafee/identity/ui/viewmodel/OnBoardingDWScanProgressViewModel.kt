/*
 * Supports the dark web scan progress screen by reading scan state from AppStateManager and
 * fetching breach details. fetchBreachDetails publishes an EventGetBreachDetail through Command
 * and returns the LiveData carried by that event. parseBreachDetailsResponse turns the JSON reply
 * into a BreachInfo. DWSScanObserver maps a Bundle status into statusLiveData and then detaches
 * itself from resultLiveData.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.event.EventGetBreachDetail
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.BreachInfo
import javax.inject.Inject

class OnBoardingDWScanProgressViewModel @Inject
constructor(
    application: Application,
    mStateManager: AppStateManager
) :
    AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager

    private lateinit var dwsScanObserver: DWSScanObserver
    private val resultLiveData = MutableLiveData<Bundle>()
    private val statusLiveData = MutableLiveData<Int>()

    // Maps status 0 to 0 and 1 to 1; any other value, including a missing "status" key that getInt
    // reads as 0, is handled as follows: an absent key gives 0, and every other value becomes 2.
    // The observer then removes the instance held in dwsScanObserver, so it reacts to a single
    // result.
    inner class DWSScanObserver : Observer<Bundle> {
        override fun onChanged(value: Bundle) {
            val status: Int = value.getInt("status")

            when (status) {
                0 -> {
                    statusLiveData.postValue(0)
                }
                1 -> {
                    statusLiveData.postValue(1)
                }
                else -> {
                    statusLiveData.postValue(2)
                }
            }
            resultLiveData.removeObserver(dwsScanObserver)
        }
    }

    fun isInitialScanPerformed(): Boolean {
        return mStateManager.isInitialScanPerformed
    }

    fun getUserEmail(): String {
        var email: String = ""
        try {
            email = mStateManager.email
        } catch (e: Exception) {
        }
        return email
    }

    // Each call creates a new LiveData. The event carries it to the event's handler, so the caller
    // should observe the returned object to get the Bundle.
    fun fetchBreachDetails(trigger: String, breachRefId: String, assetPublicId: String): MutableLiveData<Bundle> {
        val data: MutableLiveData<Bundle> = MutableLiveData<Bundle>()
        val event = EventGetBreachDetail(breachRefId, assetPublicId, data)
        Command.publish(event)
        return data;
    }

    fun parseBreachDetailsResponse(response: String?): BreachInfo? {
        var breachDetailResponse: BreachDetailResponse? = null
        try {
            // A malformed JSON string makes Gson throw, and the catch leaves the response null.
            // Gson also returns null for null input.
            breachDetailResponse = Gson().fromJson(
                response,
                BreachDetailResponse::class.java
            )
        } catch (e: Exception) {
        }
        var breachInfo: BreachInfo? = null
        if (breachDetailResponse != null) {
            // Only the first breach entry is used; an empty breach list gives null.
            breachInfo = breachDetailResponse.breachInfo?.getOrNull(0)
        }
        // Takes the status of the first remediation entry and falls back to "0" when the response,
        // the list or the status is missing. toInt runs outside the try, so a status that is not
        // numeric throws NumberFormatException to the caller.
        val remediationStatus = breachDetailResponse?.remediationInfo?.getOrNull(0)?.status ?: "0"
        // The status is stored only when a BreachInfo was found; otherwise the method returns
        // null.
        breachInfo?.remediationStatus = remediationStatus.toInt()
        return breachInfo
    }

    companion object {
        const val TAG = "OnBoardingDWScanProgressViewModel"
    }
}
