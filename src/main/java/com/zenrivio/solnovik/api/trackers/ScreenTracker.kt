package com.zenrivio.solnovik.api.trackers

import android.content.Context
import com.zenrivio.solnovik.api.Keys

/**
 * Screen tracker; the screen name is used both as the unique identifier and as the SCREEN value.
 */
class ScreenTracker : AnalyticsTracker {
    @Deprecated("")
    constructor(context: Context?, screenName: String) : super(
        context,
        AnalyticsTrackerType.SCREEN, screenName
    ) {
        // Sets SCREEN after the constructor has already written TYPE and the identifier.
        super.screen(screenName)
    }

    constructor(screenName: String) : super(
        AnalyticsTrackerType.SCREEN, screenName
    ) {
        super.screen(screenName)
    }

    /**
     * @param category: The category name attribute
     * @return [ScreenTracker]
     */
    fun category(category: String?): ScreenTracker {
        // The !! throws on null; the same applies to action and label below.
        add(Keys.Event.CATEGORY.value, category!!)
        return this
    }

    /**
     * @param action: The action attribute
     * @return [ScreenTracker]
     */
    fun action(action: String?): ScreenTracker {
        add(Keys.Event.ACTION.value, action!!)
        return this
    }

    /**
     * @param label: The label attribute
     * @return [ScreenTracker]
     */
    fun label(label: String?): ScreenTracker {
        add(Keys.Event.LABEL.value, label!!)
        return this
    }

    /**
     * @param value: The value attribute
     * @return [ScreenTracker]
     */
    fun value(value: Int): ScreenTracker {
        // Stored as decimal text, for example -3 becomes "-3".
        add(Keys.Event.VALUE.value, value.toString())
        return this
    }
}
