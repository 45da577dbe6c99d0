/*
 * Publishes the referrer details the manager already holds as an EventGAReferrerDetails event,
 * reading them with getStoredGAReferrerDetails instead of calling fetchGAReferrer. run() injects
 * the manager first, then reads and publishes in a single pass with no listener.
 */
package com.zenrivio.ga.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.dagger.GAComponentProvider
import com.zenrivio.ga.events.EventGAReferrerDetails
import com.zenrivio.ga.fw.GAReferrerDetail
import com.zenrivio.ga.fw.GAReferrerManager
import javax.inject.Inject

class ActionGetGAReferrer(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mGAManager: GAReferrerManager

    private fun publishStoredReferrer() {
        McLog.d(TAG, "getGAReferrer invoked")
        val gaReferrerDetail: GAReferrerDetail? = mGAManager.getStoredGAReferrerDetails()
        // If nothing is stored, the event carries an empty string. This differs from the fetch
        // actions, where a null detail turns into the text "null".
        val gaReferrerDetails = gaReferrerDetail?.toString() ?: ""
        EventGAReferrerDetails(gaReferrerDetails).publish()
    }

    /**
     * The manager must be injected before publishStoredReferrer reads it, or the lateinit access
     * throws.
     */
    override fun run() {
        super.run()
        (application as GAComponentProvider).getGAComponent().inject(this)
        McLog.d(TAG, "Get GA Referrer invoked")
        publishStoredReferrer()
    }

    companion object {
        private const val TAG = "ActionFetchGAReferrer"
    }
}
