/*
 * Handles a PF sync success event by broadcasting the pdsync action with event_type "success",
 * plus success_code and success_msg taken from the event. The AppStateManager is injected inside
 * run, so injection has to happen before the lateinit field is read. Users who are not logged in
 * get the broadcast at once. Logged-in users get it only when both stored feature lists are
 * non-empty; otherwise nothing is sent.
 */
package com.android.mcafee.activation.registration.pf

import android.app.Application
import android.content.Intent
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionPFSyncSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private fun sendSuccessBroadcast(){
        val intent = Intent("com.zenrivio.pps.pdsync")
        intent.putExtra("event_type", "success")
        // Absent keys become the literal string "null".
        val success_code = event.data["success_code"].toString()
        intent.putExtra("success_code", success_code)
        val success_msg = event.data["success_msg"].toString()
        intent.putExtra("success_msg", success_msg)
        application.sendBroadcast(intent)
    }

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(TAG, "executing ActionPFSyncSuccess")
        if(mAppStateManager.isUserLoggedIn) {
            McLog.d(TAG, "einsteinFeatureListJSON isNotEmpty = ${mAppStateManager.einsteinFeatureListJSON.isNotEmpty()}")
            McLog.d(TAG, "featureJSON isNotEmpty = ${mAppStateManager.featureJSON.isNotEmpty()}")
            // Logged-in users get the broadcast only once both lists are stored
            if (mAppStateManager.einsteinFeatureListJSON.isNotEmpty() && mAppStateManager.featureJSON.isNotEmpty()) {
                McLog.d(
                    TAG,
                    "Both PF and Feature List have been saved. Moving ahead",
                )
                sendSuccessBroadcast()
            }
        }else{
            // Users who are not logged in skip the feature-list check entirely.
            sendSuccessBroadcast()
        }
    }

    companion object{
        val TAG: String = ActionPFSyncSuccess::class.java.simpleName
    }
}
