/*
 * Requests the user's account details through SMBRepository and then publishes an
 * EventAccountDetails carrying the caller's LiveData. The same event is published whichever of the
 * success, failure or error callbacks fires, so the observer is handed on to the follow-up event
 * regardless of the outcome.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.events.EventAccountDetails
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionUserDetails(application: Application,
                        val eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var smbRepository: SMBRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        super.run()
        McLog.d(CLASS_NAME, "ActionUserDetails invoked")
        try {
            (application as SMBComponentProvider).getSMBComponent().inject(this)

            smbRepository.getUserDetails(object : SMBRepository.OnRepositoryCallListener {
                override fun onSuccess() {
                    McLog.d(CLASS_NAME, "ActionUserDetails success")
                    EventAccountDetails(eventWithLiveData.liveData).publish()
                }

                override fun onFailure() {
                    McLog.d(CLASS_NAME, "ActionUserDetails failure")
                    EventAccountDetails(eventWithLiveData.liveData).publish()
                }

                override fun onError() {
                    McLog.d(CLASS_NAME, "ActionUserDetails error")
                    EventAccountDetails(eventWithLiveData.liveData).publish()
                }

            })
        } catch (e: Exception) {
            // Exceptions thrown directly by getUserDetails also end here, and the full stack trace
            // is logged at debug level only.
            McLog.d(CLASS_NAME, "Ex: ${e.stackTraceToString()}")
        }

    }

    companion object {
        private const val CLASS_NAME = "ActionUserDetails"
    }
}
