/*
 * Stores one access token in encrypted preferences; construction gets or creates a keystore master
 * key and opens the file that token and saveToken share.
 */
package com.zenrivio.ispsdk.common.storage

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecureStorage(val context: Context) {

    val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    val mainKeyAlias: String = MasterKeys.getOrCreate(keyGenParameterSpec)

    /**
     * Needs mainKeyAlias set first; SIV encrypts key names deterministically so each lookup finds
     * its entry.
     */
    val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
            FILE_NAME,
            mainKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    val token: String?
        get() = sharedPreferences.getString(OTP_VERIFIED_ACCESS_TOKEN, null)

    /**
     * apply changes memory at once and writes disk later, so token sees the value immediately.
     */
    fun saveToken(token: String) {
        sharedPreferences.edit()
                .putString(OTP_VERIFIED_ACCESS_TOKEN, token)
                .apply()
    }

    private companion object {
        private val FILE_NAME = "isp_sdk_storage"
        private val OTP_VERIFIED_ACCESS_TOKEN = "OTP_VERIFIED_ACCESS_TOKEN"
    }

}
