/*
 * Base asynchronous action that turns an event's data into extras on a broadcast Intent. Each
 * broadcast uses a namespaced action string. fillEventDataToIntent copies String and primitive
 * values. A string longer than 10000 characters is stored in VSMCacheManager instead, and only its
 * cache key is put in the intent under CACHE_NAME.
 */
package com.zenrivio.vsm.ui.actions.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager

open class BaseActionVSMScan(application: Application,
                              event: Event
)
    : AndroidActionASync(application, event) {
    companion object {
        /**
         * Broadcast actions are namespaced, e.g. "scan" becomes "com.zenrivio.vsm.action.scan".
         */
        fun getAction(actionName :String) : String {
            return "com.zenrivio.vsm.action.$actionName"
        }

        const val CACHE_NAME = "cache_name_string"

    }

    /**
     * The cache key is the extra's key plus the current time in milliseconds, for example
     * "report.<millis>". A receiver must read CACHE_NAME to find the stored text.
     */
    private fun putLongValueInCache (intent: Intent, key: String, data: String) {
        McLog.d("BaseActionVSMScan", "Exceeded max length so adding to cache")
        VSMCacheManager.getInstance().clearCache(3000)
        // The key is built after clearCache is called, and addCache receives it next.
        val cacheKeyName = "$key.${System.currentTimeMillis()}"
        VSMCacheManager.getInstance().addCache(cacheKeyName, data)
        intent.putExtra(CACHE_NAME, cacheKeyName)
    }

    protected fun fillEventDataToIntent(intent: Intent) {
        event.data.forEach {
            // Values of any other type, such as lists, maps or null, are left out of the intent
            // without notice.
            when (val value = it.value) {
                is String -> {
                    val lengthOfString = value.length
                    // A string of exactly 10000 characters stays inline. A string of 10001
                    // characters goes to the cache.
                    if (lengthOfString <= 10000) {
                        intent.putExtra(it.key, it.value as String)
                    } else {
                        putLongValueInCache(intent, it.key, it.value as String)
                    }
                }
                is Int ->
                    intent.putExtra(it.key, it.value as Int)
                is Long ->
                    intent.putExtra(it.key, it.value as Long)
                is Boolean ->
                    intent.putExtra(it.key, it.value as Boolean)
                is Float ->
                    intent.putExtra(it.key, it.value as Float)
                is Double ->
                    intent.putExtra(it.key, it.value as Double)
            }


        }
    }

    protected fun getIntent(actionName :String) : Intent {
        return Intent(getAction(actionName))
    }
}
