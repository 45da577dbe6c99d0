/*
 * Performs the same referrer fetch as the event-publishing action, but returns the result through
 * the triggering event's LiveData as a Bundle instead of a new event. After run() injects the
 * manager, the listener builds a Bundle whose "is_success" flag tells readers which other key is
 * present. On success that key is "ga_referrer_details"; on failure it is "failure_reason", which
 * holds the code's name.
 */
package com.zenrivio.ga.actions

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.dagger.GAComponentProvider
import com.zenrivio.ga.fw.GAReferrerDetail
import com.zenrivio.ga.fw.GAReferrerListener
import com.zenrivio.ga.fw.GAReferrerManager
import javax.inject.Inject

class ActionFetchGAReferrerWithLiveData(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {
    @Inject
    lateinit var mGAManager: GAReferrerManager

    private fun fetchReferrerToLiveData() {
        McLog.d(TAG, "fetchGAReferrer invoked")
        mGAManager.fetchGAReferrer(application, object : GAReferrerListener {
            override fun onGAReferrerCompleted(gaReferrerDetail: GAReferrerDetail?) {
                // A null detail becomes the text "null" here rather than an absent value.
                val data = gaReferrerDetail.toString()
                McLog.d(TAG, "onGAReferrerCompleted Publishing data :$data")

                // The Bundle is sent with postValue, which may be called from any thread and
                // delivers to observers on the main thread. If several values are posted before
                // delivery, observers see only the last. The cast assumes the event's LiveData is
                // a MutableLiveData.
                val bundle = Bundle()
                bundle.putBoolean("is_success", true)
                bundle.putString("ga_referrer_details", gaReferrerDetail.toString())
                (liveData as MutableLiveData<Bundle>).postValue(bundle)
            }

            override fun onGAFetchFailed(referralCode: GAReferrerListener.ReferralCode) {
                McLog.d(TAG, "onGAFetchFailed Publishing failure " + referralCode.name)
                val bundle = Bundle()
                bundle.putBoolean("is_success", false)
                bundle.putString("failure_reason", referralCode.name)
                (liveData as MutableLiveData<Bundle>).postValue(bundle)
            }
        })
    }

    /**
     * Injection has to run before the fetch, since mGAManager is lateinit and throws if read
     * unset.
     */
    override fun run() {
        super.run()
        (application as GAComponentProvider).getGAComponent().inject(this)
        McLog.d(TAG, "Fetch GA Referrer")
        fetchReferrerToLiveData()
    }

    companion object {
        private const val TAG = "ActionFetchGAReferrerLD"
    }
}
