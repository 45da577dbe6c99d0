/*
 * Publishes a delayed one-time task for GCO acknowledgement, and logs the id and the delay before
 * doing so.
 */
package com.zenrivio.sdk.billing

import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.ExistingOneTimeTaskPolicy
import com.android.mcafee.common.event.NetworkConstraint
import com.android.mcafee.common.event.RetryType
import com.zenrivio.android.debug.McLog

object ScheduleAcknowledgement {

    /**
     * Schedules GCO acknowledgement
     */
    fun scheduleForGCO() {
        McLog.d(
            "ScheduleAcknowledgement",
            "[${BillingConstants.NOTIFICATION_ID_GCO_ACKNOWLEDGEMENT}]Scheduling GCO Acknowledgement Delay:${BillingConstants.GCO_ACK_DELAY_FOR_SCHEDULER}"
        )
        // All builder settings must come before applyAndPublish. The id string also serves as the
        // tag and the unique name, and REPLACE governs an existing task under that name. The task
        // needs a connected network, retries linearly and starts after 300000 ms.
        EventScheduleTask
            .getOneTimeScheduleBuilder(BillingConstants.NOTIFICATION_ID_GCO_ACKNOWLEDGEMENT)
            .setExistingOneTimeTaskPolicy(ExistingOneTimeTaskPolicy.REPLACE)
            .setRequiredNetworkType(NetworkConstraint.CONNECTED)
            .setRetryPolicy(RetryType.LINEAR)
            .setTags(listOf(BillingConstants.NOTIFICATION_ID_GCO_ACKNOWLEDGEMENT))
            .setUniqueName(BillingConstants.NOTIFICATION_ID_GCO_ACKNOWLEDGEMENT)
            .setInitialDelay(BillingConstants.GCO_ACK_DELAY_FOR_SCHEDULER)
            .applyAndPublish()
    }
}
