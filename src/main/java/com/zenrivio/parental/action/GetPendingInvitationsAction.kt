/*
 * Runs as an asynchronous event-bus action that requests the pending invitations from the parental
 * controls service. The service receives the event's LiveData, and whoever fired the event
 * observes that LiveData for the answer.
 */
package com.zenrivio.parental.action

import android.app.Application

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.dagger.ParentalControlsComponentProvider

import javax.inject.Inject

class GetPendingInvitationsAction(application: Application,
                                  event: EventWithLiveData) : AndroidActionASyncWithLiveData(application!!, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var parentalControlsService: ParentalControlsService

    override fun run() {
        super.run()

        // The component must inject this action before the service is used, because the lateinit
        // fields stay unset until then. The cast fails unless the Application implements
        // ParentalControlsComponentProvider.
        val application = application
        (application as ParentalControlsComponentProvider).getParentalControlsComponent().inject(this)

        McLog.d("GetPendingInvitationsAction", "GetPendingInvitationsAction invoked")
        parentalControlsService.getPendingInvitations(liveData)
    }

    companion object
}
