/*
 * Keeps one process-wide, mutable list of event maps, shared through the companion object.
 */
package com.zenrivio.android.analytics.utils

class AnalyticsCachedEvents {
        companion object{
            val cachedEvents = mutableListOf<Map<String,Any>>()
        }
}
