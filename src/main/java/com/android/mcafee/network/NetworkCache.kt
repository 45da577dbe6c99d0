package com.android.mcafee.network

import android.app.Application
import com.zenrivio.android.debug.McLog
import java.io.File
import javax.inject.Inject
import okhttp3.Cache

class NetworkCache @Inject constructor() {

    companion object {
        /**
         * 10 MiB, that is 10 * 1024 * 1024 = 10485760 bytes.
         */
        private const val CACHE_SIZE = 10 * 1024 * 1024L
        private const val CACHE_DIR = "okhttp-cache"
        const val TAG = "NetworkCache"

        /**
         * Shared across all instances, so removals from the same cache directory never overlap.
         */
        private val lock = Any()
    }

    fun getApiCachePath(application: Application): Cache {
        // A new Cache object is created on each call, but all of them point at the same directory.
        return Cache(File(application.cacheDir, CACHE_DIR), CACHE_SIZE)
    }

    /**
     * @param application Application object
     * @param arrayEndPoint String[] array of endpoints for which cache needs to be removed; null removes none
     * @param cleanCachedData boolean flag to clean all cache or for given url endpoints, by default it is false.
     */
    fun removeCachedData(
        application:Application,
        arrayEndPoint: Array<String>? = arrayOf(),
        cleanCachedData: Boolean = false
    ) {
        // The cleanup runs under the shared lock, so concurrent calls do not iterate and remove on
        // the same cache at once.
        synchronized(lock) {
            removeCachedUrls(application, arrayEndPoint ?: arrayOf(), cleanCachedData)
        }
    }


    private fun removeCachedUrls(
        application: Application,
        arrayEndPoint: Array<String>,
        clearCache: Boolean
    ) {
        val cache = getApiCachePath(application)
        try {
            // Iterates the cached URLs; remove() on this iterator evicts that entry from the
            // cache.
            val it = cache.urls()
            McLog.d(TAG, "removeCachedData urls to be removed : ${arrayEndPoint.contentToString()}")
            while (it.hasNext()) {
                val url = it.next()
                McLog.d(TAG, "removeCachedData : $url")

                if (clearCache) {
                    // If clearCache flag is true, it will remove all the cached data from cache
                    it.remove()
                    McLog.d(TAG, "removeCachedData removed url : $url")

                } else {
                    // If clearCache is false it will remove cached data only for the endpoints specified
                    var isRemovedCache = false
                    // An endpoint matches when it appears anywhere in the URL as a substring. With
                    // an empty array and clearCache false, nothing is removed.
                    arrayEndPoint.forEach { endPoint ->
                        if (url.contains(endPoint)) {
                            isRemovedCache = true
                            // This only skips to the next endpoint and does not end the loop; the
                            // flag is already set either way.
                            return@forEach
                        }
                    }

                    if(isRemovedCache) {
                        it.remove()
                        McLog.d(TAG, "removeCachedData removed url : $url")
                    }
                }
            }
        } catch (ex: NoSuchElementException) {
            ex.printStackTrace()
        } finally {
            cache.close()
        }
    }
}
