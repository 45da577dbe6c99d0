/*
 * Pairs an event's mapped actions with its validation failure record. A null record means the
 * event and all its actions passed.
 */
package com.android.mcafee.sdk.eventbus.validate

data class EventActionsResultMapping(
    val actualEventMapping: EventActions,
    val invalidEventMapping: InvalidEventActions? = null
) {
    /**
     * True only when a failure record exists and it shows the event is invalid or at least one
     * action failed.
     */
    val hasInvalidMapping get() = invalidEventMapping != null &&
        (!invalidEventMapping.isEventValid || invalidEventMapping.invalidActionsCount > 0)
    override fun toString(): String {
        return "EventActionsResultMapping(has Invalid mapping:$hasInvalidMapping. Invalid $invalidEventMapping)"
    }
}
