/*
 * Renames the keys of an event map, or the entries of a key list, through a dictionary chosen per
 * profile from the shared analytics JSON configuration. Both transform overloads look up the
 * dictionary first. They return their input unchanged when no dictionary is found or it is empty,
 * and keys absent from the dictionary pass through as they are.
 */
package com.zenrivio.solnovik.transformation

import com.zenrivio.solnovik.AnalyticsContext

object KeyMapUtils {
    /**
     * Function to transform the json body
     */
    fun <V> transform(event: HashMap<String, V>, profileName : String): HashMap<String, V> {
        val dictionary = getDictionary(profileName)

        if (dictionary.isNullOrEmpty()) return event
        val returnMap = HashMap<String, V>()
        for ((key, value) in event) {
            if (dictionary?.containsKey(key) == true) {
                // A dictionary entry with a null value drops the key, and when two keys rename to
                // the same name, the one iterated last wins.
                dictionary[key]?.let {
                    returnMap.put(it, value)
                }
            } else {
                returnMap.put(key, value)
            }
        }
        return returnMap
    }


    /**
     * function to transform the values in keysToTransform list
     */
    fun transform(
        keysToTransform: List<String>, profileName : String
    ): List<String> {
        val dictionary = getDictionary(profileName)

        if (dictionary.isNullOrEmpty()) return keysToTransform

        val returnList = mutableListOf<String>()

        for (key in keysToTransform) {
            if (dictionary?.containsKey(key) == true) {
                returnList.add(dictionary[key]!!)
            } else {
                returnList.add(key)
            }

        }

        return returnList
    }

    private fun getDictionary(profileName: String) : HashMap<String, String>? {
        // Two lookups are made: the profile names a dictionary, and that name selects the map, so
        // a null at either step yields null.
        val dictionaryProfile =
            AnalyticsContext.instance.jsonConfiguration.profile?.data?.get(profileName)?.dictionary
        val dictionary =
            AnalyticsContext.instance.jsonConfiguration.dictionaries?.data?.profile?.get(
                dictionaryProfile
            )
        return dictionary
    }
}
