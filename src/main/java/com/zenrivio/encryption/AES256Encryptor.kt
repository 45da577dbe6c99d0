package com.zenrivio.encryption

import android.content.Context
import com.zenrivio.encryption.algorithm.AESEncryption
import com.zenrivio.encryption.logging.LogUtils
import com.zenrivio.encryption.logging.Logging
import com.zenrivio.encryption.security.store.CSPSecureKeyStore
import com.zenrivio.encryption.security.store.CSPSecureKeyStoreFactory
import java.security.SecureRandom

/**
 * Encrypts text with AES-256 (CBC, Base64 output) under the app's key, which is made at random on
 * first use and kept in the secure key store. Decryption also tries the keys of older key stores
 * still present.
 */
class AES256Encryptor(context: Context) {

    private val keyStores: List<CSPSecureKeyStore> = CSPSecureKeyStoreFactory.getKeyStore(context)

    private fun currentKey(): String {
        synchronized(LOCK) {
            val store = keyStores[0]
            var key = store.get(KEY_NAME)
            if (key.isNullOrEmpty()) {
                key = newKey()
                store.store(KEY_NAME, key)
            }
            return key
        }
    }

    private fun newKey(): String {
        val bytes = ByteArray(KEY_BYTES)
        SecureRandom().nextBytes(bytes)
        val hex = StringBuilder(KEY_BYTES * 2)
        for (b in bytes) {
            hex.append(String.format("%02X", b.toInt() and 0xFF))
        }
        return hex.toString()
    }

    /**
     * Returns the Base64 text of the encrypted [plainText], or null for null or on failure.
     */
    fun encrypt(plainText: String?): String? {
        if (plainText == null) {
            return null
        }
        return try {
            AESEncryption.CBCEncryptAndBase64EncodeString(plainText, currentKey())
        } catch (e: Exception) {
            Logging.e(TAG, "encrypt failed", e)
            null
        }
    }

    /**
     * Returns the text that [encryptedText] was made from, or null when no key decrypts it.
     */
    fun decrypt(encryptedText: String?): String? {
        if (encryptedText == null) {
            return null
        }
        val keys = ArrayList<String>()
        keys.add(currentKey())
        for (index in 1 until keyStores.size) {
            keyStores[index].get(KEY_NAME)?.let { if (it.isNotEmpty()) keys.add(it) }
        }
        for (key in keys) {
            try {
                val plain = AESEncryption.CBCBase64DecodeAndDecryptString(encryptedText, key)
                if (plain != null) {
                    return plain
                }
            } catch (e: Exception) {
                Logging.d(TAG, "decrypt failed with one key", e)
            }
        }
        return null
    }

    companion object {
        private const val TAG = "AES256Encryptor"
        private const val KEY_NAME = "fm_k_store"
        private const val KEY_BYTES = 32
        private val LOCK = Any()

        /**
         * Switches the library's logging on or off (see [LogUtils.setLoggingFlag]).
         */
        @JvmStatic
        fun setLogging(context: Context?, logFlag: Boolean, overwrite: Boolean) {
            LogUtils.setLoggingFlag(context, logFlag, overwrite)
        }
    }
}
