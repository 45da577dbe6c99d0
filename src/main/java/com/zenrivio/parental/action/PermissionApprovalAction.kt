/*
 * Sends a permission slip decision to the parental controls service. It reads a slip id and a JSON
 * body from the event data, turns the body into a PermissionApprovalRequest with Gson, and starts
 * the update in a coroutine. The result comes back through the event's LiveData.
 */
package com.zenrivio.parental.action

import android.app.Application

import com.android.mcafee.common.utils.PermissionApprovalRequest
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.dagger.ParentalControlsComponentProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionApprovalAction(application: Application,
                               event: EventWithLiveData) : AndroidActionASyncWithLiveData(application!!, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var parentalControlsService: ParentalControlsService

    /**
     * Captured at construction time, so run sees the data the event carried when this action was
     * created.
     */
    private val eventData: Map<String, Any> = event.data

    override fun run() {
        super.run()

        val application = application
        (application as ParentalControlsComponentProvider).getParentalControlsComponent().inject(this)

        McLog.d("PermissionApprovalAction", "PermissionApprovalAction invoked")
        // Both keys must be present and hold strings, because the unchecked casts throw on a
        // missing key or a non-string value.
        val permissionSlipId = eventData["permission_slip_id"] as String
        val permissionSlipBody = eventData["permission_slip_body"] as String
        val permissionApprovalRequest = GsonBuilder().create().fromJson(
            permissionSlipBody,
            PermissionApprovalRequest::class.java
        )
        // A new scope on the main dispatcher launches the update, so run returns before the update
        // completes. Success or failure is reported only through liveData.
        CoroutineScope(Dispatchers.Main).launch {
            parentalControlsService.updatePermissionSlip(permissionApprovalRequest, liveData, permissionSlipId)
        }
    }

    companion object
}
