/*
 * Collects user attributes and enqueues them only when they differ from the map kept in
 * UserAttributesStorage. On a change, finish saves the store, writes the type and a fixed
 * identifier, and queues through Tracker.finish. If nothing changed, finish returns true and
 * queues nothing. attach copies the stored attributes into a caller's map, and clear empties the
 * storage on an IO coroutine.
 */
package com.zenrivio.solnovik.api.trackers

import android.text.TextUtils
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.Keys
import com.zenrivio.solnovik.api.store.UserAttributesStorage
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class UserAttributes internal constructor() : Tracker() {
    private val tag: String = UserAttributes::class.java.simpleName
    private val isEnabled: Boolean
    private var userAttributesStorage: UserAttributesStorage

    init {
        isEnabled = true
        // Because the type key is present from the start, it takes part in finish's comparison.
        add(Keys.TYPE.value, AnalyticsTrackerType.USER_ATTRIBUTE.value)
        userAttributesStorage = UserAttributesStorage()
    }

    /**
     * This path does no filtering, so empty keys or values pass through.
     */
    override fun add(userAttributes: Map<String, String>): UserAttributes {
        super.add(userAttributes)
        return this
    }

    override fun add(key: String, value: String?): UserAttributes {
        // This is stricter than Tracker.add: empty values are dropped too. For example,
        // add("plan", "") leaves any earlier "plan" value in place.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            super.add(key, value)
        }
        return this
    }

    fun attach(dict: HashMap<String, String>) {
        // This reads the stored attributes, not this instance's store. Null values are skipped,
        // and keys already in dict are overwritten.
        for ((key, value) in userAttributesStorage.store) {
            if (value != null) {
                dict[key] = value
            }
        }
    }

    internal fun clear() {
        // The call returns before clearing ends, so a finish made right after may still compare
        // against the old values.
        GlobalScope.launch(Dispatchers.IO) { userAttributesStorage.clearStore() }
    }

    fun dataSet(dataSetName: String?): UserAttributes {
        if (!TextUtils.isEmpty(dataSetName)) {
            getEnrichmentData(DATA_SET).add(dataSetName!!)
        }
        return this
    }

    override fun finish(): Boolean {
        AnalyticsLogging.d(tag, "Finish with $store")
        if (!AnalyticsContext.instance.isInitStarted) {
            AnalyticsLogging.e(
                tag,
                "Analytics SDK not yet initialized"
            )
            return false
        }
        // see if the previous attributes are same
        // if not copy & enqueue
        return if (userAttributesStorage.store != store) {
            // The cast holds because store is declared as a HashMap. It is saved before the
            // identifier key is added.
            userAttributesStorage.set(store as HashMap<String, String>)
            add(Keys.TYPE.value, AnalyticsTrackerType.USER_ATTRIBUTE.value)
            add(Keys.UNIQUE_IDENTIFIER.value, "analytics_common_context")
            super.finish()
        } else {
            true
        }
    }

    fun triggerContextChange(key: String, oldValue: String, newValue: String) {
        // Through ContextTracker.send, newValue becomes hit_label_0 and oldValue becomes
        // hit_label_1. The queue result is discarded.
        ContextTracker().send(key, oldValue, newValue)
    }

    companion object {
        private const val DATA_SET = "DataSet"
    }
}
