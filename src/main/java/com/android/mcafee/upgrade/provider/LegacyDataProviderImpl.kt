/*
 * Reads a legacy install's data from two SharedPreferences files, a secure key store and an
 * encrypted database, and can wipe all of them. Construction opens both preference files and loads
 * the encryption key, which later drives string decryption and the DBAdapter. The key comes from
 * the secure store when present, otherwise it is derived from AppConfig key material and a device
 * id. With no key, strings are returned undecrypted and clear() does nothing.
 */
package com.android.mcafee.upgrade.provider

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting

import com.android.fw.security.storage.AppConfig
import com.android.mcafee.upgrade.database.ConfigValue
import com.android.mcafee.upgrade.database.DBAdapter
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.encryption.AESEncryption
import com.zenrivio.android.security.store.MMSSecureKeyStore

import javax.inject.Inject

/**
 * Implementation of LegacyDataProvider which reads the legacy shared preferences,
 * secure key store and database.
 */
class LegacyDataProviderImpl @Inject constructor(
    val application: Application, val mmsSecureKeyStore: MMSSecureKeyStore
) : LegacyDataProvider {
    @VisibleForTesting
    var wsAndroidAapConfig: SharedPreferences? = null

    @VisibleForTesting
    var analyticsAapConfig: SharedPreferences? = null

    @VisibleForTesting
    var encKey: String? = null

    @VisibleForTesting
    var dbAdapter: DBAdapter? = null

    /**
     * Order matters: loadEncKey reads wsAndroidAapConfig through getDeviceId, so the preference
     * files must be opened first.
     */
    init {
        wsAndroidAapConfig = openSharedPreferences("WSAndroidAppConfig")
        analyticsAapConfig = openSharedPreferences("Analytics")
        encKey = loadEncKey()
    }

    /**
     * Returns the injected dbAdapter when set, otherwise a new DBAdapter built with the
     * construction-time key, which is not stored back in the field.
     */
    private fun obtainDbAdapter(): DBAdapter {
        return if (dbAdapter == null) DBAdapter(application, encKey) else dbAdapter as DBAdapter
    }

    /**
     * Gets App Preferences.
     * @param sharedPrefKey The preference key
     * @return SharedPreference for the key
     */
    private fun openSharedPreferences(sharedPrefKey: String): SharedPreferences {
        return application.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
    }

    /**
     * Returns the stored device id for the encryption key, falling back to the stored IMEI.
     */
    private fun getDeviceId(): String? {
        // PTImei is used only when PTDeviceIdForEncKey is null or empty; the result is empty when
        // both are empty.
        var deviceId = wsAndroidAapConfig?.getString("PTDeviceIdForEncKey", "")
        if (deviceId.isNullOrEmpty()) {
            val imei = wsAndroidAapConfig?.getString("PTImei", "")
            if (!imei.isNullOrEmpty()) {
                deviceId = imei
            }
        }
        return deviceId
    }

    private fun loadEncKey(): String? {
        // A non-empty key from the secure store wins; derivation is tried only otherwise and needs
        // a non-empty device id.
        var encKey = mmsSecureKeyStore.get("sm_enc_key")
        //to make sure key came from SSS is always used
        if (encKey.isNullOrEmpty()) {
            val deviceId = getDeviceId()
            McLog.d(TAG, "getMMSEncKey :  called deviceId:$deviceId")
            if (!deviceId.isNullOrEmpty()) {
                encKey =
                    getKeyUsingIMEI(AppConfig.getInstance(application).stateManagerKeyMaterial, deviceId)
            }
        }
        return encKey
    }

    /**
     * Derives the key by combining each base key char with the device id and mapping the result to a hex digit.
     */
    @VisibleForTesting
    fun getKeyUsingIMEI(strBaseKey: String?, deviceId: String): String {
        // Example: base key "AB" with device id "1" gives (65 + 49) % 16 = 2 and (66 + 49) % 16 =
        // 3, so "23"; the output always has the base key's length, and a null base key yields "".
        if (strBaseKey != null) {
            val length = strBaseKey.length
            val encryptionBuffer = StringBuffer(length)
            val baseKeyChars = strBaseKey.toCharArray()
            for (i in baseKeyChars.indices) {
                // Cycles through the device id, which must be non-empty; loadEncKey checks this
                // before calling.
                val idx = i % deviceId.length
                val sum = (baseKeyChars[i].code + deviceId[idx].code) % 16
                encryptionBuffer.append(digitToHex(sum))
            }
            return encryptionBuffer.toString()
        }
        return ""
    }

    private fun digitToHex(n: Int): Char {
        return when (n) {
            0 -> '0'
            1 -> '1'
            2 -> '2'
            3 -> '3'
            4 -> '4'
            5 -> '5'
            6 -> '6'
            7 -> '7'
            8 -> '8'
            9 -> '9'
            10 -> 'A'
            11 -> 'B'
            12 -> 'C'
            13 -> 'D'
            14 -> 'E'
            15 -> 'F'
            else -> '0'
        }
    }

    override fun clear() {
        // Delete only if the enc key is available.
        McLog.d(TAG, "clear : encKey is available : ${encKey != null}")
        // Only a null key skips the wipe; an empty key still lets everything below be deleted.
        if (encKey == null) {
            return
        }

        wsAndroidAapConfig?.edit()?.let {
            it.clear()
            it.apply()
        }

        analyticsAapConfig?.edit()?.let {
            it.clear()
            it.apply()
        }

        // The encKey field is untouched, so obtainDbAdapter below still uses the key loaded at
        // construction.
        mmsSecureKeyStore.remove("sm_enc_key")
        obtainDbAdapter().deleteDataBase()
    }

    override fun getHardwareId(): String? {
        return getDeviceId()
    }

    override fun isUpgradeRequired(): Boolean {
        // A missing entry or a decryption failure yields "false", so no upgrade is reported.
        val isEulaAccepted = getDecryptedString("isEULAAccepted", "false")
        McLog.d(TAG, "isUpgradeRequired : isEulaAccepted : $isEulaAccepted")
        return isEulaAccepted?.let {
            it.isNotEmpty() && it.equals("true", ignoreCase = true)
        } ?: false
    }

    /**
     * Synchronized so one call's open, read and close never overlap another's; exceptions are
     * logged, null is returned and close always runs.
     */
    @Synchronized
    override fun getDBStringData(key: String): ConfigValue? {
        var config: ConfigValue? = null
        val adapter = obtainDbAdapter()
        try {
            adapter.open()
            config = adapter.getConfig(key)
        } catch (e: Exception) {
            McLog.e(TAG, "getDBStringData : licenceType Migration failed : ${e.printStackTrace()}")
        } finally {
            adapter.close()
        }
        McLog.d(TAG, "getDBStringData : config : $config")
        return config
    }

    override fun getBrandingId(): String? {
        // Read in plain form without decryption; a missing entry gives an empty string.
        return analyticsAapConfig?.getString("bid", "")
    }

    override fun getWSAndroidStringData(key: String, defValue: String): String? {
        return getDecryptedString(key, defValue)
    }

    private fun getDecryptedString(key: String, defVal: String): String? {
        // When the preferences lack the key, the default is returned without attempting
        // decryption.
        if (wsAndroidAapConfig?.contains(key)?.not() == true) {
            return defVal
        }
        var value = wsAndroidAapConfig?.getString(key, defVal)
        // Without a non-empty key the stored value is returned as is; a decryption exception
        // returns the default.
        if (!encKey.isNullOrEmpty() && key.isNotEmpty()) {
            try {
                value =
                    AESEncryption.CBCBase64DecodeAndDecryptString(value, encKey)
            } catch (e: Exception) {
                McLog.e(
                    TAG,
                    "getStringPolicy : Error in decrypting $key with value $value",
                    e
                )
                return defVal
            }
        }
        return value
    }

    companion object {
        /**
         * The tag for the logging
         */
        private const val TAG = "LegacyDataProvider"
    }
}
