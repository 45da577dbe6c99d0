/*
 * Process-wide store of objects keyed by id, held through weak references so that entries do not
 * keep their objects alive. Each entry records when it was added, which lets clearCache drop
 * entries older than a given age. Lookups return null once the object has been collected or its
 * entry removed.
 */
package com.zenrivio.vsm.fw.scan.cache

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class VSMCacheManager private constructor() {
    private var adapterCacheMap: ConcurrentHashMap<String, AdapterCache> = ConcurrentHashMap()

    companion object {
        private val instance: VSMCacheManager = VSMCacheManager()
        fun getInstance(): VSMCacheManager = instance
    }

    fun clearAll() {
        adapterCacheMap.clear()
    }

    fun addCache(cacheId: String, anyObject: Any) {
        // Adding under an existing id replaces the entry and resets its timestamp.
        adapterCacheMap[cacheId] = AdapterCache(cacheId, WeakReference(anyObject), System.currentTimeMillis())
    }

    fun getCache(cacheId: String): Any? {
        val cache = adapterCacheMap[cacheId]
        return cache?.cachedData?.get()
    }

    /**
     * Example: with timeBeforeInMS 5000, entries added more than 5 s ago are removed. Removing
     * keys while iterating a ConcurrentHashMap does not throw.
     */
    fun clearCache(timeBeforeInMS: Int) {
        val cutOffTime = System.currentTimeMillis() - timeBeforeInMS
        for (cacheKey in adapterCacheMap.keys) {
            val iAdapterCache = adapterCacheMap[cacheKey]
            if (iAdapterCache != null && iAdapterCache.cachedTimeInMS < cutOffTime) {
                adapterCacheMap.remove(cacheKey)
            }
        }
    }

    /**
     * Drops the entry, and returns its object only if that object has not yet been collected.
     */
    fun removeCache(cacheId: String): Any? {
        val cache = adapterCacheMap.remove(cacheId)
        return cache?.cachedData?.get()
    }

    data class AdapterCache(val cacheId: String, val cachedData: WeakReference<Any?>, val cachedTimeInMS: Long)
}
