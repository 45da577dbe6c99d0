/*
 * Base for analytics records: add collects string pairs into a map, and finish hands that map to
 * the AnalyticsContext job queue. If initialization has not started, finish logs an error and
 * returns false without queuing. Named enrichment sets sit apart from the store, and finish does
 * not send them.
 */
package com.zenrivio.solnovik.api.trackers

import android.content.Context
import android.text.TextUtils
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

abstract class Tracker {
    protected val store: HashMap<String, String> = HashMap()
    /**
     * Sets are created on first request by getEnrichmentData(name).
     */
    private val enrichmentData: MutableMap<String, MutableSet<String>> = HashMap()
    private val isEnabled: Boolean
    protected var mContext: Context? = null
    private val tag: String = Tracker::class.java.simpleName
    @Deprecated("")
    protected constructor(context: Context?) {
        mContext = context
        isEnabled = true
    }

    protected constructor() {
        isEnabled = true
    }

    private fun enrichData() {
    }

    // Empty keys and null values are ignored
    open fun add(key: String, value: String?): Tracker? {
        // An empty value is kept. A repeated key replaces its earlier value.
        if (!TextUtils.isEmpty(key) && value != null) {
            store[key] = value
        }
        return this
    }

    /**
     * Unlike the single-pair add, this does not filter empty keys. Existing keys are overwritten.
     */
    protected open fun add(data: Map<String, String>): Tracker? {
        store.putAll(data)
        return this
    }

    protected fun getEnrichmentData(): Map<String, MutableSet<String>> {
        return enrichmentData
    }

    /**
     * On first request an empty set is stored under the name. The live set is returned, so
     * getEnrichmentData("DataSet").add("x") persists in this tracker.
     */
    fun getEnrichmentData(enrichmentSetName: String): MutableSet<String> {
        if (!enrichmentData.containsKey(enrichmentSetName)) {
            enrichmentData[enrichmentSetName] = HashSet()
        }
        return enrichmentData[enrichmentSetName]!!
    }

    private fun mergeEventMapWithAttrMap(eventsMap: Map<String, String>,
                                         attrMap: Map<String, String>): Map<String, String> {
        val res: MutableMap<String, String> = HashMap()
        res.putAll(attrMap)
        // eventsMap goes in last, so its values win when keys clash.
        res.putAll(eventsMap)
        return res
    }

    private fun attachDefaults(toSend: Map<String, String>): Map<String, String> {
        return toSend
    }

    open fun finish(): Boolean {
        // The check runs at finish, not at add, so records can be built before initialization.
        if (!AnalyticsContext.instance.isInitStarted) {
            AnalyticsLogging.e(
                tag,
                "Analytics SDK not yet initialized"
            )
            return false
        }
        AnalyticsContext.instance
            .jobQueue
            .enqueue(store)
        // True means only that the map was handed to the queue.
        return true
    }

    companion object {
        const val TAG = "Broadcaster"
    }
}
