/*
 * Builds one analytics record as string key/value pairs in the store inherited from Tracker. Each
 * constructor first writes the record type and unique identifier. The setters then add more fields
 * and return the same instance, so calls chain until finish is called. Boolean options are stored
 * as fixed words, not true/false. dataSet names go into a separate enrichment set instead of the
 * store.
 */
package com.zenrivio.solnovik.api.trackers

import android.content.Context
import android.text.TextUtils
import com.zenrivio.solnovik.api.Keys

abstract class AnalyticsTracker : Tracker {
    @Deprecated("")
    protected constructor(context: Context?, type: AnalyticsTrackerType, id: String?) : super(
        context
    ) {
        // Type and id are written before any subclass setter runs. A null id is dropped by
        // Tracker.add, so the record then has no identifier key.
        super.add(Keys.TYPE.value, type.value)
        super.add(Keys.UNIQUE_IDENTIFIER.value, id)
    }

    protected constructor(type: AnalyticsTrackerType, id: String?) : super() {
        super.add(Keys.TYPE.value, type.value)
        super.add(Keys.UNIQUE_IDENTIFIER.value, id)
    }

    /**
     * The narrower return type keeps chained calls on AnalyticsTracker. Filtering of empty keys
     * and null values still happens in Tracker.add.
     */
    override fun add(key: String, value: String?): AnalyticsTracker {
        super.add(key, value)
        return this
    }

    fun feature(featureName: String): AnalyticsTracker {
        return add(Keys.FEATURE.value, featureName)
    }

    fun screen(screenName: String): AnalyticsTracker {
        return add(Keys.SCREEN.value, screenName)
    }

    fun trigger(triggerName: String): AnalyticsTracker {
        return add(Keys.TRIGGER.value, triggerName)
    }

    fun userInitiated(): AnalyticsTracker {
        // The value is fixed text, so the key is either present with this text or absent. No
        // method removes it.
        return add(Keys.Engagement.USER_INITIATED.value, "User Initiated")
    }

    /**
     * The field always gets one of two words: true gives "Interactive", false gives "Non
     * Interactive".
     */
    fun interactive(isInteractive: Boolean): AnalyticsTracker {
        return add(
            Keys.Engagement.INTERACTIVE.value,
            if (isInteractive) "Interactive" else "Non Interactive"
        )
    }

    fun desired(isDesiredAction: Boolean): AnalyticsTracker {
        return add(Keys.Engagement.DESIRED.value, if (isDesiredAction) "Desired" else "Undesired")
    }

    fun userIdentifier(userIdentifier: String): AnalyticsTracker {
        return add(Keys.USER_IDENTIFIER.value, userIdentifier)
    }

    fun dataSet(dataSetName: String?): AnalyticsTracker {
        // Null or empty names are skipped. Names collect in a set under "DataSet", so duplicates
        // collapse, and they stay out of the store that finish enqueues.
        if (!TextUtils.isEmpty(dataSetName)) {
            getEnrichmentData(DATA_SET).add(dataSetName!!)
        }
        return this
    }

    fun label1(label1: String): AnalyticsTracker {
        add(Keys.Event.LABEL1.value, label1)
        return this
    }

    fun label2(label2: String): AnalyticsTracker {
        add(Keys.Event.LABEL2.value, label2)
        return this
    }

    fun label3(label3: String): AnalyticsTracker {
        add(Keys.Event.LABEL3.value, label3)
        return this
    }

    fun label4(label4: String): AnalyticsTracker {
        add(Keys.Event.LABEL4.value, label4)
        return this
    }

    fun label5(label5: String): AnalyticsTracker {
        add(Keys.Event.LABEL5.value, label5)
        return this
    }

    companion object {
        private const val DATA_SET = "DataSet"
    }
}
