/*
 * Keeps string values in the private "csp_k_store_e" preferences, each encrypted with the public
 * half of an RSA key pair held in the Android keystore under keyAlias. initialize must run before
 * store, because it finds or generates that pair. store takes the certificate's public key,
 * encrypts the UTF-8 bytes with RSA PKCS#1 padding and saves Base64 text under the caller's key.
 * get loads the private key and reverses those steps. Most failures are logged and become null,
 * false or a skipped write instead of an exception.
 */
package com.zenrivio.encryption.security.store

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RequiresApi
import com.zenrivio.encryption.logging.Logging
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher

class CSPSecureKeyStoreImpl(aContext: Context, aKeyAlias: String) : CSPSecureKeyStore {

    private val uiLogTag: String = "CSPSecureKeyStoreImpl"
    private val preferencesName: String = "csp_k_store_e"
    /**
     * Always assigned in init, so the !! uses in get and store do not fail here.
     */
    private val preferences: SharedPreferences?
    private val charsetName: String = "UTF-8"
    private val keyStoreProvider: String = "AndroidKeyStore"
    /**
     * One alias names both the private key entry and its certificate, which holds the public key.
     */
    private val keyAlias: String?
    private val validityYears: Int = 10
    /**
     * With PKCS#1 v1.5 padding the plaintext can be at most the key size minus 11 bytes. For a
     * 2048-bit key that is 245 bytes, so longer values fail in encryptData.
     */
    private val cipherTransformation: String = "RSA/ECB/PKCS1Padding"

    init {
        preferences = aContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        keyAlias = aKeyAlias
    }

    /**
     * method to decode bytes to string
     */
    private fun bytesToString(aDecrypted: ByteArray): String {
        return try {
            // Both branches decode as UTF-8. The catch only covers a failed charset lookup by
            // name.
            String(aDecrypted, charset(charsetName))
        } catch (e: UnsupportedEncodingException) {
            e.message?.let { Logging.e("$uiLogTag" + "GetDataString", it) }
            String(aDecrypted, Charsets.UTF_8)
        }
    }

    /**
     * method to create key generation spec
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun createKeySpec(aContext: Context?): AlgorithmParameterSpec {
        val startYear = GregorianCalendar()
        val endYear = GregorianCalendar()
        endYear.add(Calendar.YEAR, validityYears)
        // The only declared purpose is decryption, because store encrypts with the public key read
        // from the certificate. The padding listed here must match cipherTransformation, or
        // decryption with the private key is refused.
        return KeyGenParameterSpec.Builder(keyAlias!!, KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build()
    }

    /**
     * method to decrypt data using private key
     */
    private fun decryptData(aPrivateKey: PrivateKey?, aEncryptedData: String): String? {
        return try {
            // Expects the DEFAULT Base64 text written by encryptData. Malformed text throws, and
            // the catch below turns it into null.
            val encryptedData = Base64.decode(aEncryptedData, Base64.DEFAULT)
            val cipher = Cipher.getInstance(cipherTransformation)
            // A null private key, for example when initialize never ran, makes init throw, and the
            // result is null.
            cipher.init(Cipher.DECRYPT_MODE, aPrivateKey)
            val decryptedBytes = cipher.doFinal(encryptedData)
            bytesToString(decryptedBytes)
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "decode", it) }
            null
        }
    }

    /**
     * method to encrypt data using publicKey.
     */
    private fun encryptData(aPublicKey: PublicKey, aData: String?): String? {
        return try {
            val cipher = Cipher.getInstance(cipherTransformation)
            cipher.init(Cipher.ENCRYPT_MODE, aPublicKey)
            // getDataBytes2 gives null for null input, and doFinal then throws. The catch below
            // turns that into a null result.
            val encryptedData = cipher.doFinal(getDataBytes2(aData))
            Base64.encodeToString(encryptedData, Base64.DEFAULT)
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "encode", it) }
            null
        }
    }

    /**
     * method to generate key
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun generateKeyPair(aContext: Context?): Boolean {
        // The spec is built outside the try, so builder errors propagate to initialize's
        // catch-all.
        val keyParamSpec = createKeySpec(aContext)

        return try {
            val keyPairGenerator =
                    KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyStoreProvider)
            keyPairGenerator.initialize(keyParamSpec)
            // The new pair is written into the keystore under keyAlias and not kept here. Other
            // methods fetch it again by alias.
            keyPairGenerator.generateKeyPair()
            true
        } catch (e: NoSuchAlgorithmException) {
            Logging.e(uiLogTag, "Generate key error:" + e.message)
            false
        } catch (e: InvalidAlgorithmParameterException) {
            Logging.e(uiLogTag, "Generate key error:" + e.message)
            false
        } catch (e: NoSuchProviderException) {
            Logging.e(uiLogTag, "Generate key error:" + e.message)
            false
        }
    }

    /**
     * method to get data bytes from given string
     */
    private fun getDataBytes2(aData: String?): ByteArray? {
        var dataBytes: ByteArray? = null
        if (aData != null) {
            try {
                dataBytes = aData.toByteArray(charset(charsetName))
            } catch (e: UnsupportedEncodingException) {
                e.message?.let { Logging.e("$uiLogTag" + "getDataBytes", it) }
                dataBytes = aData.toByteArray(Charsets.UTF_8)
            }

        }
        return dataBytes
    }

    /**
     * method to get Keystore instance
     */
    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(keyStoreProvider)
        // The Android keystore must be loaded, with a null parameter, before its entries can be
        // read.
        keyStore.load(null)
        return keyStore
    }
    /**
     * method to get private key
     */
    private fun getPrivateKey(aKeyStore: KeyStore): PrivateKey? {
        val retval: PrivateKey?
        val key = aKeyStore.getKey(keyAlias, null)
        if (key is PrivateKey) {
            retval = key
        } else {
            retval = null
        }
        return retval
    }

    /**
     * method to check if the key pair is available
     */
    private fun isKeyPairAvailable(aKeyStore: KeyStore, aPrivateKey: PrivateKey?): Boolean {
        var isAvailable = false

        if (aPrivateKey != null) {
            // Both checks matter because store encrypts with the certificate's public key, so a
            // private key alone is not enough.
            if ((aKeyStore.getCertificate(keyAlias) != null) && (aKeyStore.getCertificate(keyAlias).publicKey != null)) {
                isAvailable = true
            }
        }

        return isAvailable
    }

    /**
     * method to get stored data for given key
     */
    override fun get(aKey: String?): String? {

        var decodedKey: String? = null
        var encodedKey: String? = null
        try {
            // The keystore is loaded before the preference is read, so a keystore failure returns
            // null even when nothing is stored.
            val keyStore = loadKeyStore()
            val privateKey = getPrivateKey(keyStore)
            encodedKey = preferences!!.getString(aKey, null)
            encodedKey?.let { Logging.d("$uiLogTag" + "get encoded Key is : ", encodedKey) }
            // Only non-empty text is decrypted. If decryption fails, decryptData yields null and
            // that null is returned.
            if (!TextUtils.isEmpty(encodedKey)) {
                decodedKey = decryptData(privateKey, encodedKey!!)
                decodedKey?.let { Logging.d("$uiLogTag" + "get decoded Key is : ", "<hidden>") }
                return decodedKey
            }

            // A missing entry returns null. An empty string is not null, so it goes on to the tail
            // below.
            if (encodedKey == null) {
                return encodedKey
            }
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "get", it) }
            // decodedKey is still null at any point where an exception can reach this catch.
            return decodedKey
        }

        // Reached only when the stored value is the empty string, which is returned unchanged.
        return try {
            Logging.d("$uiLogTag" + "get Key is : ", encodedKey)
            encodedKey
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "get", it) }
            encodedKey
        }

    }

    /**
     * method to initialize
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun initialize(aContext: Context?): Boolean {
        return try {
            val keyStore = loadKeyStore()
            val privateKey = getPrivateKey(keyStore)
            // Reusing an existing pair keeps values stored earlier decryptable with the same
            // private key.
            if ((privateKey != null) && isKeyPairAvailable(keyStore, privateKey)) {
                Logging.d(uiLogTag, "Keys are available")
                true
            } else {
                // The result of key generation becomes the result of initialize.
                generateKeyPair(aContext)
            }
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "initialize", it) }
            false
        }

    }

    /**
     * method to remove given data
     */
    override fun remove(aKey: String?) {
        // Only the stored ciphertext is deleted. The key pair stays in the keystore for other
        // entries.
        preferences?.edit()?.remove(aKey)?.apply()
    }
    /**
     * method to store given data
     */
    override fun store(aKey: String?, aSecureData: String?) {
        try {
            aSecureData?.let { Logging.d("$uiLogTag" + "STORE Key is : ", "<hidden>") }
            val keystore = loadKeyStore()
            // Without a certificate, meaning initialize has not created the pair, nothing is
            // written and only a log is left.
            if (keystore.getCertificate(keyAlias) != null) {
                val publicKey = keystore.getCertificate(keyAlias).publicKey
                if (publicKey != null) {
                    val encodedKey = encryptData(publicKey, aSecureData)
                    encodedKey?.let { Logging.d("$uiLogTag" + "STORE encoded Key is : ", encodedKey) }
                    // If encryption failed, encodedKey is null, and putString with null removes
                    // any existing entry for aKey.
                    preferences!!.edit().putString(aKey, encodedKey).apply()
                } else {
                    Logging.e(uiLogTag, "No public key")
                }
            } else {
                Logging.e(uiLogTag, "No certificate found")
            }
        } catch (e: Exception) {
            e.message?.let { Logging.e("$uiLogTag" + "store", it) }
        }

    }
}
