package com.zenrivio.solnovik.api.trackers

/**
 * Fixed-shape event recording a change of a context key; the init block sets the constant feature,
 * category and action keys.
 */
internal class ContextTracker : EventTracker("context_change") {
    /**
     * send event.
     * @return true if the completion is queued, else false
     */
    fun send(key: String, old: String, staleValue: String?): Boolean {
        // staleValue goes to label 0 and old to label 1; a null staleValue leaves label 0 unset.
        // Returns false when the SDK has not started initialising.
        return add("hit_trigger", key)
            .add("hit_engagement_interactive", "0")
            .add("hit_label_0", staleValue)
            .add("hit_label_1", old)
            .finish()
    }

    init {
        // internal keys
        add("hit_feature", "life_cycle")
            .add(
                "hit_category_0",
                "context"
            )
            .add("hit_action", "context_change")
    }
}
