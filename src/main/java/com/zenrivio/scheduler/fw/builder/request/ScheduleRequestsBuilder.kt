/*
 * Contract for request builders: build the parsed requests and accept notification text.
 */
package com.zenrivio.scheduler.fw.builder.request

interface ScheduleRequestsBuilder {

    fun build()

    fun setNotificationInfo(notificationInfo: String)
}
