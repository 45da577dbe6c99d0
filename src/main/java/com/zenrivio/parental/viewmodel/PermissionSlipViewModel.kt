/*
 * Turns a parent's answer on a permission slip into a published event, and fetches app metadata
 * for the slip's screen. allowPermissionSlip builds a JSON approval body and publishes it with the
 * slip's ID and a new Bundle LiveData, then keeps that holder in permissionApprovalLiveData.
 * getAppMetaData asks the service to fill one shared LiveData, which
 * getAppMetaDataResponseLiveData also returns.
 */
package com.zenrivio.parental.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.event.PermissionApprovalEvent
import com.android.mcafee.common.utils.PermissionApprovalRequest
import com.android.mcafee.common.utils.PermissionNotificationPayload
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.GetAppMetaDataResponse

import javax.inject.Inject

internal class PermissionSlipViewModel @Inject constructor(
    application: Application,
    private var mStateManager: AppStateManager,
    private var parentalControlsService: ParentalControlsService
) : AndroidViewModel(application) {

    /**
     * Points to the holder made by the latest allowPermissionSlip call. Each call swaps in a new
     * object, so observers attached to an earlier one stay on that one.
     */
    var permissionApprovalLiveData = MutableLiveData<Bundle>()


    /**
     * @function allowPermissionSlip
     * @param status permission value
     *  @param duration user selected duration
     * @description function to publish the permission's command
     */
    fun allowPermissionSlip(
        status: String,
        payload: PermissionNotificationPayload,
        duration : String
    ): LiveData<Bundle> {

        // The match is exact and case-sensitive: "allow" gives "approved", while "Allow", "deny"
        // or an empty string all give "declined".
        val approvalStatus = if (status == "allow")
            "approved"
        else
            "declined"

        val permissionApprovalRequest  =
            PermissionApprovalRequest(duration, approvalStatus)

        // The request goes out as a JSON string of its duration and status, not as an object.
        val data = Gson().toJson(permissionApprovalRequest).toString()

        // A new holder for each call keeps one slip's answer away from observers of another slip's
        // request.
        val permissionApprovalResponseLiveData = MutableLiveData<Bundle>()
        Command.publish(
            PermissionApprovalEvent(
                payload.permissionSlipID,
                data,
                permissionApprovalResponseLiveData
            )
        )

        permissionApprovalLiveData = permissionApprovalResponseLiveData

        return permissionApprovalResponseLiveData
    }

    /**
     * @function getAppMetaData
     * @description To access an App MetaData
     */

    fun getAppMetaData(appId: String): LiveData<GetAppMetaDataResponse> {
        // Every call reuses appMetaDataLiveData, so the result for one appId replaces whatever was
        // posted for an earlier one.
        parentalControlsService.getAppMetaData(appMetaDataLiveData,appId)
        return appMetaDataLiveData
    }

    /**
     * @function getAppMetaDataResponseLiveData
     * @description To access an AppMetaData
     */

    fun getAppMetaDataResponseLiveData(): MutableLiveData<GetAppMetaDataResponse> {
        return appMetaDataLiveData
    }

    /**
     * @description init companion
     */
    companion object {
    }

    private val appMetaDataLiveData = MutableLiveData<GetAppMetaDataResponse>()
    var data: String = ""
}
