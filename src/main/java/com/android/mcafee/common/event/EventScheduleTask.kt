/*
 * Defines an Event subclass and, in its companion, the string data keys for schedule requests plus
 * two builder factories. getOneTimeScheduleBuilder wraps a new EventScheduleTask in a
 * OneTimeScheduleEventBuilder. getPeriodicScheduleBuilder instead wraps a new
 * EventSchedulePeriodicTask in a PeriodicScheduleEventBuilder, so periodic requests travel as a
 * different event type. Callers reach either builder only through these factories, which fix the
 * event type.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class EventScheduleTask() : Event(){

    companion object {

        /**
         * Each constant is the literal map key, so changing a value breaks any code that reads the
         * entry by the old string.
         */
        const val SCHEDULE_REQUEST = "request"
        const val TAGS = "tags"
        const val INPUT_DATA = "inputData"
        const val RETRY_POLICY = "retryPolicy"
        const val RETRY_DELAY = "retryDelayInMillis"
        const val SCHEDULE_TYPE = "scheduleType"
        const val INITIAL_DELAY = "initialDelayInMillis"
        const val NOTIFICATION_KEY = "notificationKey"
        /**
         * The values for charging, storage and idle start with "requires", while the network and
         * battery values start with "require"; readers must match the literal strings.
         */
        const val CONSTRAINTS_REQUIRE_NETWORK_TYPE = "requireNetworkType"
        const val CONSTRAINTS_REQUIRE_BATTERY_NOT_LOW = "requireBatteryNotLow"
        const val CONSTRAINTS_REQUIRE_CHARGING = "requiresCharging"
        const val CONSTRAINTS_REQUIRE_STORAGE_NOT_LOW = "requiresStorageNotLow"
        const val CONSTRAINTS_REQUIRE_DEVICE_IDLE = "requiresDeviceIdle"
        const val SCHEDULE_CONFIG_UNIQUE_NAME = "unique_name"
        const val SCHEDULE_CONFIG_EXISTING_TASK_POLICY = "existingTaskPolicy"

        /**
         * Each call returns a builder around its own new event instance, so two builders never
         * share one event.
         */
        fun getOneTimeScheduleBuilder(notificationKey: String): OneTimeScheduleEventBuilder {
            return OneTimeScheduleEventBuilder(EventScheduleTask(),true,notificationKey)
        }

        /**
         * Argument order differs from the one-time builder: the interval comes before
         * notificationKey here. No check on the interval is made in this method.
         */
        fun getPeriodicScheduleBuilder(notificationKey: String,repeatIntervalInMilliseconds: Long): PeriodicScheduleEventBuilder {
            return PeriodicScheduleEventBuilder(EventSchedulePeriodicTask(),repeatIntervalInMilliseconds,notificationKey)
        }
    }
}
