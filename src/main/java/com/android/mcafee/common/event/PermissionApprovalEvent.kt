/*
 * Defines a live-data event that can also carry a permission slip id and body in its data.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * A live data event carrying a permission slip id and body.
 */
@StabilityInferred(parameters = 0)
class PermissionApprovalEvent(
    eventWithLiveData: MutableLiveData<Bundle>
) : EventWithLiveData(eventWithLiveData) {

    /**
     * Hands the live data to the primary constructor first, then adds both slip values under fixed
     * keys.
     */
    constructor(
        permissionSlipId: String,
        permissionSlipBody: String,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        data["permission_slip_id"] = permissionSlipId
        data["permission_slip_body"] = permissionSlipBody
    }
}
