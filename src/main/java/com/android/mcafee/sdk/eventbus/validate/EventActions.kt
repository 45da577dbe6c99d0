/*
 * Holds one event name with its mapped action names; toString shows only the action count.
 */
package com.android.mcafee.sdk.eventbus.validate

data class EventActions(val actualEvent: String, val actualActions: List<String>) {
    val totalActions get() = actualActions.size
    override fun toString(): String {
        return "EventActions($actualEvent actions size:${actualActions.size})"
    }
}
