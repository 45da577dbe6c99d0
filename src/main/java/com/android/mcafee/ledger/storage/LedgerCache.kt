package com.android.mcafee.ledger.storage

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * In-memory copy of ledger rows keyed by state, so one entry per state.
 */
class LedgerCache {

    private val itemsByState = ConcurrentHashMap<String, LedgerItem>()
    /**
     * Read from the caller and written from the load thread.
     */
    @Volatile
    private var cacheLoaded = false
    private var clearedBeforeLoad = false
    private val pendingDeletes = ConcurrentLinkedQueue<String>()

    fun add(item: LedgerItem) {
        itemsByState.put(item.state, item)
    }

    @Synchronized
    fun delete(item: LedgerItem) {
        itemsByState.remove(item.state)
        // While loading, the removed state is queued so the later bulk load cannot bring it back.
        if (!isCacheLoaded()) {
            pendingDeletes.add(item.state)
        }
    }

    @Synchronized
    fun delete(stateValue: String) {
        itemsByState.remove(stateValue)
        if (!isCacheLoaded()) {
            pendingDeletes.add(stateValue)
        }
    }

    @Synchronized
    fun clear() {
        itemsByState.clear()
        pendingDeletes.clear()
        if (!isCacheLoaded()) {
            clearedBeforeLoad = true
        }
    }

    fun get(stateValue: String): LedgerItem? {
        return itemsByState[stateValue]
    }

    fun getAllItems(): List<LedgerItem> {
        val list = ArrayList<LedgerItem>()
        list.addAll(itemsByState.values)
        return list
    }

    fun isCacheLoaded(): Boolean {
        return cacheLoaded
    }

    @Synchronized
    fun load(items: List<LedgerItem>) {
        for (item in items) {
            if (clearedBeforeLoad) break
            // Loaded rows do not replace entries added earlier by inserts that share the same state.
            itemsByState.putIfAbsent(item.state, item)
        }

        // Set before replaying deletes so delete() does not queue them again.
        cacheLoaded = true

        // Process any delete requests received before completion
        // of cache load operation
        for (state in pendingDeletes) {
            delete(state)
        }

        pendingDeletes.clear()
    }

    fun update(item: LedgerItem) {
        // Only replaces an existing entry; an update for an uncached state is not added. While
        // loading, the newer row is kept so the load cannot put its older snapshot row back.
        if (!isCacheLoaded() || itemsByState.containsKey(item.state)) {
            itemsByState[item.state] = item
        }
    }

}
