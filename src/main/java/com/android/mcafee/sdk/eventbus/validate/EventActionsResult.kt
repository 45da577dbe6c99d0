/*
 * Collects one EventActionsResultMapping per validated event and derives reports from them on each
 * read. Nothing is cached: every getter walks the whole list again. Only mappings whose
 * hasInvalidMapping is true appear in the maps and lists. Maps are keyed by event name, so two
 * mappings for the same event name leave only the later one.
 */
package com.android.mcafee.sdk.eventbus.validate

import androidx.annotation.VisibleForTesting

class EventActionsResult {

    private val mappings = ArrayList<EventActionsResultMapping>()

    /**
     * With true, only events having at least one invalid action are kept. With false, every failed
     * event is kept, and a null list becomes empty. Example: event A fails only because it cannot
     * be created, so it gets A -> [] with false and is left out with true.
     */
    private fun collectInvalidActions(getOnlyInvalidActions: Boolean): Map<String, List<String>> {
        val invalidMappings = mutableMapOf<String, List<String>>()
        mappings.forEach { mapping ->
            val invalid = mapping.invalidEventMapping
            if (invalid != null && mapping.hasInvalidMapping) {
                // When only invalid actions are requested, skip events without any invalid action
                val capture = !(getOnlyInvalidActions &&
                    (invalid.invalidActions == null || invalid.invalidActions.isEmpty()))
                if (capture) {
                    invalidMappings[invalid.event] = invalid.invalidActions ?: ArrayList()
                }
            }
        }
        return invalidMappings
    }

    fun add(eventActionsResultMapping: EventActionsResultMapping) {
        mappings.add(eventActionsResultMapping)
    }

    val invalidActions
        get() = collectInvalidActions(true)

    /**
     * Lists events that could not be created themselves, in insertion order, even when all their
     * actions were valid.
     */
    val invalidEvents: List<String>
        get() {
            return mutableListOf<String>().apply {
                mappings.forEach { mapping ->
                    val invalid = mapping.invalidEventMapping
                    if (invalid != null && !invalid.isEventValid && mapping.hasInvalidMapping) {
                        add(invalid.event)
                    }
                }
            }
        }

    val invalidMapping
        get() = collectInvalidActions(false)

    val totalInvalidMappings
        get() = invalidMapping.size

    val totalInvalidEvents
        get() = invalidEvents.size

    val totalEvents
        get() = mappings.size

    /**
     * Counts events with invalid actions, not the action names themselves.
     */
    val totalInvalidActions
        get() = invalidActions.size

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val eventActionsResultMappings: List<EventActionsResultMapping>
        get() {
            return mappings
        }
}
