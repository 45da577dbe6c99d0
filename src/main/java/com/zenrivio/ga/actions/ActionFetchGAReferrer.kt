/*
 * Runs as an asynchronous event-bus action that asks the injected GAReferrerManager to fetch
 * referrer details and reports the result as an EventGAReferrerResponse. run() first injects the
 * manager through the application's component and only then starts the fetch. The listener
 * publishes either the detail text or the failure code's name.
 */
package com.zenrivio.ga.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.dagger.GAComponentProvider
import com.zenrivio.ga.events.EventGAReferrerResponse
import com.zenrivio.ga.fw.GAReferrerDetail
import com.zenrivio.ga.fw.GAReferrerListener
import com.zenrivio.ga.fw.GAReferrerManager
import javax.inject.Inject

class ActionFetchGAReferrer(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mGAManager: GAReferrerManager

    private fun fetchReferrer() {
        McLog.d(TAG, "fetchGAReferrer invoked")
        mGAManager.fetchGAReferrer(application, object : GAReferrerListener {
            override fun onGAReferrerCompleted(gaReferrerDetail: GAReferrerDetail?) {
                McLog.d(TAG, "onGAReferrerCompleted Publishing success")
                // In Kotlin, toString on a null detail yields the text "null", so a success event
                // always carries a non-null string.
                EventGAReferrerResponse(gaReferrerDetail.toString()).publish()
            }

            override fun onGAFetchFailed(referralCode: GAReferrerListener.ReferralCode) {
                McLog.d(TAG, "onGAFetchFailed Publishing failure " + referralCode.name)
                // On failure the detail slot is null, and the failure code's enum name goes in the
                // second argument.
                EventGAReferrerResponse(null, referralCode.name).publish()
            }
        })
    }

    /**
     * The cast throws ClassCastException if the Application does not implement
     * GAComponentProvider. Injection must come before fetchReferrer, because reading the lateinit
     * manager before it is set throws.
     */
    override fun run() {
        super.run()
        (application as GAComponentProvider).getGAComponent().inject(this)
        McLog.d(TAG, "Fetch GA Referrer")
        fetchReferrer()
    }

    companion object {
        private const val TAG = "ActionFetchGAReferrer"
    }
}
