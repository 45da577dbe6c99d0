/*
 * Wraps one encryptor obtained from AppSecurityUtils under a fixed alias and forwards encode and
 * decode to it. Undecorated decoding returns null, and salting is reported as unsupported.
 */
package com.android.fw.security

import android.content.Context
import com.android.fw.security.util.AppSecurityUtils
import com.zenrivio.android.storage.StorageEncryptor

/**
 * This class provides encryption specifically for applications.
 */
class AppStorageEncryptor(context: Context, keyMaterial: String?) : StorageEncryptor {

    companion object {
        /**
         * Every instance passes this same alias, whatever key material it is given.
         */
        private const val DEFAULT_ALIAS = "app_sdk_store"
    }

    private val defaultEncryptor = AppSecurityUtils.getAppStorageEncryptor(context, keyMaterial, DEFAULT_ALIAS)

    @Throws(Exception::class)
    override fun encode(data: String?): String {
        return defaultEncryptor.encode(data)
    }

    @Throws(Exception::class)
    override fun decode(data: String?): String {
        return defaultEncryptor.decode(data)
    }

    override fun decodeWithNoExtraDecoration(data: String?): String? {
        // Returns null without decoding anything, so callers must handle a null result.
        return null
    }

    override fun supportSalting(): Boolean {
        return false
    }
}
