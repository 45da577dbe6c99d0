/*
 * Maps integer card event codes to named events, and looks codes up by scanning the values in
 * declaration order.
 */
package com.android.mcafee.dashboard.model

enum class CardEventId (val eventId: Int) {
    NONE (-1),
    ON_PAUSE (1),
    ON_RESUME (2),
    ON_RESET (3),
    ON_VIEW_CREATED (4),
    UPDATE_ACTION_STATE (99),
    REMOVE_CARD (100);

    companion object {
        fun toCardEventId (id: Int): CardEventId {
            values().forEach {
                if (id == it.eventId) {
                    return it
                }
            }
            // Any code with no match, such as 5, returns NONE.
            return NONE
        }
    }
}
