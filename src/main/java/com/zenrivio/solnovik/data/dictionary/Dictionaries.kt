/*
 * Reads string values from optional event, global and per-profile maps, and answers null wherever
 * the data is missing.
 */
package com.zenrivio.solnovik.data.dictionary

data class Dictionaries(
    var version: String,
    var data: DictionariesData?
) {
    fun eventValue(param: String): String? {
        data?.event?.let {
            return it[param]
        }
        return null
    }

    fun globalValue(param: String): String? {
        data?.global?.let {
            return it[param]
        }
        return null
    }

    fun profileValue(profile: String, param: String): String? {
        data?.profile?.let {
            // An unknown profile name gives null here through the safe call, not an exception.
            return it[profile]?.get(param)
        }
        return null
    }
}
