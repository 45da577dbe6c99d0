/*
 * Keeps typed key-value configuration in encrypted preferences through the StateManagerImpl
 * setters and getters, and seeds it from the build_config raw resource. loadConfig chooses between
 * a full load, which writes every entry, and an upgrade load. The upgrade load runs only when the
 * stored version code is below a fixed constant, and it adds only keys not yet stored. The
 * ProductConfig overloads read a value by configName, with configDefValue parsed as the fallback.
 */
package com.android.mcafee.providers

import android.app.Application
import com.android.fw.config.parser.ConfigFileParserFactory
import com.android.fw.config.parser.ConfigItem
import com.android.fw.config.parser.ConfigIterator
import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.framework.R
import com.android.mcafee.productsettings.ProductConfig
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import java.io.InputStream
import javax.inject.Inject

class ConfigManager @Inject constructor(
    private val context: Application,
    settingsStorage: EncryptedPreferencesSettings
) : StateManagerImpl(settingsStorage) {

    /**
     * The type strings are matched against ConfigItem.type when loading and against
     * ProductConfig.configType in ProductSettingsImpl.
     */
    companion object {
        const val TYPE_BOOLEAN: String = "BOOLEAN"

        const val TYPE_INTEGER: String = "INTEGER"

        const val TYPE_LONG: String = "LONG"

        const val TYPE_FLOAT: String = "FLOAT"

        const val TYPE_STRING: String = "STRING"

        const val KEY_APP_VERSION_CODE: String = "App_Version_Code"

    }

    private fun getAppVersionCode(): Long {
        // Fixed value compared with the stored App_Version_Code; once the stored value is equal or
        // greater, upgrade loads return early.
        return 615100641L
    }

    private fun createConfigIterator(): ConfigIterator {
        // A boolean resource chooses the encrypted or plain parser for the same build_config
        // resource.
        val sourceType: ConfigFileParserFactory.SOURCETYPE =
            if (context.resources.getBoolean(R.bool.is_config_encrypted)) {
                ConfigFileParserFactory.SOURCETYPE.ENCRYPTED
            } else {
                ConfigFileParserFactory.SOURCETYPE.DEFAULT
            }
        val inputStream: InputStream =
            context.resources.openRawResource(R.raw.build_config)
        return ConfigFileParserFactory.getIterator(sourceType, inputStream)
    }

    private fun loadConfigEntries(isForUpgrade: Boolean) {
        if (isForUpgrade) {
            // A missing code reads as 0, so the first upgrade load always proceeds.
            val versionCode = getLong(KEY_APP_VERSION_CODE, 0L)
            if (getAppVersionCode() <= versionCode) {
                McLog.d( "ConfigManager", "Loading config already upgraded")
                return
            }
        }
        McLog.d("ConfigManager","Loading config isUpgrade:$isForUpgrade")
        val configIterator = createConfigIterator()

        var config: ConfigItem? = configIterator.nextItem
        while (config != null) {
            val key: String = config.key
            val value: String = config.value
            McLog.d( "ConfigManager","config key $key and config value $value")
            // Upgrade loads keep any value already stored, so only keys new to the resource are
            // added; full loads overwrite every key.
            if (isForUpgrade && mSettingsStorage.contains(key)) {
                config = configIterator.nextItem
                continue
            }
            // Entries with an unrecognised type are skipped.
            when (config.type) {
                TYPE_STRING -> setString(key, value)
                TYPE_INTEGER -> setInt(key, value.toInt())
                TYPE_LONG -> setLong(key, value.toLong())
                TYPE_FLOAT -> setFloat(key, value.toFloat())
                TYPE_BOOLEAN -> setBoolean(key, value.toBoolean())
                else -> {}
            }
            config = configIterator.nextItem
        }
        // Recording the constant turns later upgrade loads into no-ops until the constant is
        // raised.
        setLong(KEY_APP_VERSION_CODE, getAppVersionCode())
        configIterator.close()
    }

    /**
     * Falls back to 0.0 when configDefValue does not parse as a number.
     */
    fun getFloat(productConfig: ProductConfig) =
        getFloat(productConfig.configName, productConfig.configDefValue.toFloatOrNull() ?: 0.0F)

    fun getString(productConfig: ProductConfig) =
        getString(productConfig.configName, productConfig.configDefValue)

    fun getInt(productConfig: ProductConfig) =
        getInt(productConfig.configName, productConfig.configDefValue.toInt())

    fun getLong(productConfig: ProductConfig) =
        getLong(productConfig.configName, productConfig.configDefValue.toLong())

    fun getBoolean(productConfig: ProductConfig) =
        getBoolean(productConfig.configName, productConfig.configDefValue.toBoolean())

    /**
     * Upgrade mode is used only when overwrite is false and IS_LOADED is already true; otherwise
     * every entry is written.
     */
    fun loadConfig(overwrite: Boolean): Unit =
        loadConfigEntries(!overwrite && getBoolean("IS_LOADED", false))
}
