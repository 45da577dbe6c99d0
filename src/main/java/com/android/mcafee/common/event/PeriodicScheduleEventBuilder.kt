/*
 * Extends the one-time builder for repeating work: it passes isOneTime false, so the event gets
 * the PERIODIC type, and puts the repeat interval into the JSON request at construction.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class PeriodicScheduleEventBuilder(
    event: Event,
    repeatIntervalInMilliseconds: Long,
    notificationKey: String
) : OneTimeScheduleEventBuilder(event, false, notificationKey) {
    init {
        mRequestJSONObject.put("repeatIntervalInMillis", repeatIntervalInMilliseconds)
    }

    fun setExistingPeriodicTaskPolicy(existingPeriodicTaskPolicy: ExistingPeriodicTaskPolicy): PeriodicScheduleEventBuilder {
        event.data.put("existingTaskPolicy", existingPeriodicTaskPolicy.name)
        return this
    }

    /**
     * Like other JSON settings, this reaches the event only after apply().
     */
    fun setFlexInterval(flexInterval: Long): PeriodicScheduleEventBuilder {
        mRequestJSONObject.put("flexIntervalInMillis", flexInterval)
        return this
    }
}
