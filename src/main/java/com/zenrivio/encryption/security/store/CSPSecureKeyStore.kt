/*
 * Declares the contract for a store that saves, reads and removes string values by key, set up by
 * initialize.
 */
package com.zenrivio.encryption.security.store

import android.content.Context

interface CSPSecureKeyStore {

    fun get(aKey: String?): String?
    fun store(aKey: String?, aSecureData: String?)
    fun remove(aKey: String?)
    fun initialize(aContext: Context?): Boolean
}
