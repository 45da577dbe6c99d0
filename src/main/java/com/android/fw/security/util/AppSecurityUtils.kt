/*
 * Builds a device-specific storage encryptor from key material and a key store name. When the
 * caller passes no key material, AppConfig's value is used, and AppConfig loads its config file on
 * first use.
 */
package com.android.fw.security.util

import android.content.Context
import android.text.TextUtils
import com.android.fw.security.storage.AppConfig
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.DefaultEncryptionKeyGenerator
import com.zenrivio.android.storage.DeviceSpecificStorageEncryptor
import com.zenrivio.android.storage.StorageEncryptor

object AppSecurityUtils {

    fun getAppStorageEncryptor(
        aContext: Context,
        aKeyMaterial: String? = null,
        aKeyStore: String = "app_sdk_store"
    ): StorageEncryptor {
        var keyMaterial = aKeyMaterial
        // TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
        // the configured material.
        if (TextUtils.isEmpty(keyMaterial)) {
            keyMaterial = AppConfig.getInstance(aContext).keyMaterial
            McLog.d(
                "EncKeymaterial",
                "SecurityUtils: configapp encKey loaded"
            )
        }
        val generator = DefaultEncryptionKeyGenerator(keyMaterial)
        return DeviceSpecificStorageEncryptor(aContext, generator, aKeyStore)
    }
}
