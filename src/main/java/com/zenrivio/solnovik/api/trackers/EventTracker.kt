package com.zenrivio.solnovik.api.trackers

import android.content.Context
import com.zenrivio.solnovik.api.Keys

/**
 * Event tracker; category, action and label assert non-null, so passing null throws instead of
 * being ignored.
 */
open class EventTracker : AnalyticsTracker {
    @Deprecated("")
    constructor(context: Context?, id: String?) : super(
        context,
        AnalyticsTrackerType.EVENT, id
    )

    constructor(id: String?) : super(
        AnalyticsTrackerType.EVENT, id
    )

    /**
     * @param category: The category name attribute
     * @return [EventTracker]
     */
    fun category(category: String?): EventTracker {
        // The !! throws on null even though the parameter type allows it.
        add(Keys.Event.CATEGORY.value, category!!)
        return this
    }

    /**
     * @param action: The action attribute
     * @return [EventTracker]
     */
    fun action(action: String?): EventTracker {
        add(Keys.Event.ACTION.value, action!!)
        return this
    }

    /**
     * @param label: The label attribute
     * @return [EventTracker]
     */
    fun label(label: String?): EventTracker {
        add(Keys.Event.LABEL.value, label!!)
        return this
    }

    /**
     * @param value: The value attribute
     * @return [EventTracker]
     */
    fun value(value: Int): EventTracker {
        // Stored as decimal text, for example 42 becomes "42".
        add(Keys.Event.VALUE.value, value.toString())
        return this
    }
}
