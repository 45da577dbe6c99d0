/*
 * Numeric ids for card builder events, with a reverse lookup from an id back to its constant.
 */
package com.android.mcafee.dashboard.model

enum class BuilderEventId(val eventId: Int) {
    NONE(-1),
    CLOUD_CARD_AVAILABLE(2000),
    ON_RESUME(20001),
    ON_PAUSE(2002),
    ON_VIEW_CREATED(2003);

    companion object {
        /**
         * Scans every constant in declaration order; an id that matches none, such as 9999, gives
         * NONE.
         */
        fun toBuilderEventId(id: Int): BuilderEventId {
            for (eid in values()) {
                if (id == eid.eventId) {
                    return eid
                }
            }
            return NONE
        }
    }
}
