/*
 * Shared base for request builders that keeps the notification text given through
 * setNotificationInfo, which stays null until it is set.
 */
package com.zenrivio.scheduler.fw.builder.request

abstract class ScheduleRequestsAbstractsBuilder : ScheduleRequestsBuilder {
    private var notificationInfo: String? = null

    override fun setNotificationInfo(notificationInfo: String) {
        this.notificationInfo = notificationInfo
    }
}
