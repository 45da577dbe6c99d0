/*
 * Keeps string values in the "csp_k_store" preferences through PreferencesSettings, with no key
 * material. store swaps each pair of adjacent characters and then Base64-encodes the UTF-8 bytes.
 * get undoes this, because swapping twice restores the original text. initialize always reports
 * success.
 */
package com.zenrivio.encryption.security.store

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.zenrivio.encryption.logging.Logging
import com.zenrivio.encryption.storage.PreferencesSettings

class CSPSecureKeyStoreImpl_API17(aContext: Context) : PreferencesSettings(aContext, PREFERENCES_NAME), CSPSecureKeyStore {

    private val  tag = CSPSecureKeyStoreImpl_API17::class.java.simpleName

    companion object {
        private const val PREFERENCES_NAME = "csp_k_store"
    }

    /**
     * method to swap adjacent chars
     */
    private fun swapAdjacentChars(aKey: String?): String? {
        // Swaps characters at positions 0 and 1, then 2 and 3, and so on. "abcde" becomes "badce":
        // with an odd length the last character stays put. A null input gives null.
        val length = aKey?.length
        val bytes = aKey?.toCharArray()
        if (length != null) {
            var i = 0
            while (i + 1 < length && bytes != null) {
                val c = bytes[i]
                bytes[i] = bytes[i + 1]
                bytes[i + 1] = c
                i += 2
            }
        }
        return if (bytes != null) {
            String(bytes)
        } else {
            null
        }
    }

    /**
     * method to get key
     */
    override fun get(aKey: String?): String? {
        var toReturn = getString(aKey, null)
        toReturn?.let { Logging.d("$tag" + "get encoded Key is : ", "<hidden>") }

        // Only non-empty values are decoded. Null is returned as null and an empty string as an
        // empty string.
        if (!TextUtils.isEmpty(toReturn)) {
            val data = Base64.decode(toReturn, Base64.DEFAULT)
            toReturn = swapAdjacentChars(String(data, Charsets.UTF_8))
            toReturn?.let { Logging.d("$tag" + "get decoded Key is : ", "<hidden>") }
        } else {
            toReturn?.let { Logging.d("$tag" + "get Key is : ", toReturn) }
        }
        return toReturn
    }

    override fun initialize(aContext: Context?): Boolean {
        return true
    }

    /**
     * to remove data
     */
    override fun remove(aKey: String?) {
        transaction().remove(aKey).apply()
    }

    /** method to store data
     * */
    override fun store(aKey: String?, aSecureData: String?) {
        aSecureData?.let { Logging.d("$tag" + "STORE Key is : ", "<hidden>") }
        // aSecureData must be non-null, because the swap returns null for null and the !! then
        // throws.
        val mData = swapAdjacentChars(aSecureData)!!
        val encodedKey = Base64.encodeToString(mData
                .toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        Logging.d("$tag" + "STORE encoded Key is : ", "<hidden>")
        // Base64.DEFAULT adds line breaks, which the decode in get accepts.
        transaction().putString(aKey, encodedKey).apply()
    }
}
