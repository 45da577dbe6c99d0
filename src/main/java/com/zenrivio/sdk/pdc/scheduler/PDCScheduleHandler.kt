package com.zenrivio.sdk.pdc.scheduler

import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.zenrivio.sdk.pdc.PDCScanService

interface PDCScheduleHandler {
    /** schedule the scan of data collection */
    fun schedule(delayInMinutes: Int)

    /** cancels if the schedule is already set */
    fun cancel()

    /** execute data collection on receiving schedule task */
    fun execute(
        pdcScanService: PDCScanService,
        aTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask,
        retryOnFailure: Boolean = false
    )

    /** get the time which the schedule was scheduled for */
    val schedulerScheduledTime: Long

    /**
     * Shared key so the waiting notification can be posted and later removed by the same id.
     */
    companion object {
        /** key of the notification posted while waiting for the scan */
        const val NOTIFICATION_KEY = "pdc.post.scan.waiting"
    }
}
