/*
 * Stages at which DatabaseHelper.addEvent1 logs an event; each stage selects its target table.
 */
package com.zenrivio.solnovik.Logging

enum class EventType {
    RECEIVED,
    TRANFORMED_CSP,
    TRANFORMED_MESSAGING,
    ENRICHED_EVENT
}
