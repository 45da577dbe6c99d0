/*
 * Runs as an async event-bus action that reads the stored referrer details and posts them to the
 * event's LiveData as a string. run calls the base run first, then injects mGAManager through the
 * application's GAComponent, then posts. Injection must come before the read because mGAManager is
 * lateinit. The application must implement GAComponentProvider or the cast in run throws.
 */
package com.zenrivio.ga.actions

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.dagger.GAComponentProvider
import com.zenrivio.ga.events.EventGAReferrerDetails
import com.zenrivio.ga.fw.GAReferrerManager

import javax.inject.Inject

class
ActionGetGAReferrerWithLiveData(application: Application, event: EventWithLiveData)
       : AndroidActionASyncWithLiveData(application, event) {

    companion object {
        private const val TAG = "ActionFetchGAReferrerLD"
    }

    @Inject
    lateinit var mGAManager : GAReferrerManager

    // Casts liveData to MutableLiveData<Bundle>, so the event must carry a mutable Bundle LiveData
    // or the cast throws; postValue allows posting from a worker thread.
    private fun postReferrerDetailsToLiveData() {
        McLog.d(TAG, "getGAReferrer invoked")
        // With nothing stored an empty string is sent, so observers get the key with "" and never
        // a missing key; otherwise it is the JSON form from GAReferrerDetail.toString.
        val referrerDetails = mGAManager.getStoredGAReferrerDetails()?.toString() ?: ""
        McLog.d(TAG, "getGAReferrer sending $referrerDetails")
        val bundle = Bundle().apply {
            putString(EventGAReferrerDetails.KEY_GA_REFERRER_DETAILS, referrerDetails)
        }

        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }

    override fun run() {
        super.run()
        (application as GAComponentProvider).getGAComponent().inject(this)
        McLog.d(TAG, "Get GA Referrer invoked")
        postReferrerDetailsToLiveData()
    }
}
