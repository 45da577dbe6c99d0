/*
 * Keeps a process-wide in-memory map from hash to raw value, shared by all callers through the
 * companion object.
 */
package com.zenrivio.solnovik.hashing

class SharedPrefDbHelper {

    companion object {
        private var localCache: MutableMap<String, String?>
        init {
            localCache = HashMap()
        }

        fun getAttribute(value: String?):String? {
            // Scans the entries one by one and returns the first key whose value matches, or null
            // when no value matches.
            for ((key, valueOftheMap) in localCache) {
                if (value == valueOftheMap) {
                    return key
                }
            }
            return null
        }

        /**Check if value exists in Map*/
        fun isExist(key: String?): Boolean {
            // Searches the map's values, which hold the raw inputs, so the argument is compared
            // against raw strings rather than hashes.
            return localCache.containsValue(key)
        }

        /**Set attribute in Map*/
        fun setAttribute(key: String, value: String?) {
            localCache[key] = value
        }
    }
}
