/*
 * Reads single values: an event id from a string map, and an Int setting for a named profile from
 * the global configuration.
 */
package com.zenrivio.solnovik.data

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.Keys

object AnalyticsDictionaryHelper {

    fun getEventId(source : HashMap<String, String>) : String ? {
        return source[Keys.UNIQUE_IDENTIFIER.value]
    }
    fun getGlobalConfigForProfile(profileName: String, key: String): Int ? {
        // Gives null when profiles is missing, the profile is unknown, or the key is absent.
        return ( AnalyticsContext.instance.jsonConfiguration.globalConfig.data.profiles?.get(profileName))?.get(key)
    }

}
