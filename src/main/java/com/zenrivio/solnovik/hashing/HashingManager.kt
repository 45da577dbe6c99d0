/*
 * Replaces each map value with its salted SHA-256 hash while keeping the keys, and reuses any hash
 * already held in SharedPrefDbHelper's cache.
 */
package com.zenrivio.solnovik.hashing

import android.content.Context

class HashingManager {

    fun applyHash(map: HashMap<String, String>, context: Context, salt: String): HashMap<String, String> {
        val updatedAttrs = HashMap<String, String>()
        val hashSHA256 = HashSHA256()

        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            // The cache maps hash to raw value, so lookup is by the raw value, and a newly
            // computed hash is stored as the key.
            val hash = if (SharedPrefDbHelper.isExist(value)) {
                SharedPrefDbHelper.getAttribute(value).toString()
            } else {
                val hashValue = hashSHA256.getHashValue(salt, value)
                SharedPrefDbHelper.setAttribute(hashValue, value)
                hashValue
            }

            updatedAttrs[key] = hash
        }

        return updatedAttrs
    }
}
