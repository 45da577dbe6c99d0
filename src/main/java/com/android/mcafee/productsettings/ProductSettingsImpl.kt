/*
 * Turns a product-settings JSON string into typed entries in the config store and serves them back
 * as typed reads. updateProductSettings saves the raw JSON in the app state, derives the
 * protect-more-devices flag from it, then parses the saved copy again. Each ProductConfig entry is
 * read with its declared type and default and written to ConfigManager, unless its retain rule
 * keeps the stored value. Every other top-level key is written as a string. After the store is
 * written, it publishes ProductSettingsUpdatedEvent and notifies data-change listeners, while the
 * typed getters read ConfigManager directly.
 */
package com.android.mcafee.productsettings

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.DataChangeListenerHandler
import com.zenrivio.android.debug.McLog
import org.json.JSONException
import org.json.JSONObject

class ProductSettingsImpl(
    private val appStateManager: AppStateManager,
    private val configManager: ConfigManager,
) : DataChangeListenerHandler(), ProductSettings {

    companion object {
        // Keys with these prefixes are not copied into the config store
        private val skippedKeyPrefixes: List<String> = listOf(
            "EXPORT_MEDIA_OPTION",
            "mpc."
        )
    }

    /**
     * Starts from the parsed configDefValue and replaces it only when getBoolean succeeds. A
     * missing key, or a value org.json cannot turn into a boolean, throws JSONException, is logged
     * and leaves the default. The int, long and string readers below follow the same pattern.
     */
    private fun readBooleanConfig(jsonObject: JSONObject, key: ProductConfig): Boolean {
        var value = key.configDefValue.toBoolean()
        try {
            value = jsonObject.getBoolean(key.configName)
        } catch (j: JSONException) {

            McLog.w(
                "ProductSettingsImpl",
                "No data for config key " + key.configName
                        + ". Saving default"
            )

        }
        return value
    }

    private fun readIntConfig(jsonObject: JSONObject, key: ProductConfig): Int {
        var value = key.configDefValue.toInt()
        try {
            value = jsonObject.getInt(key.configName)
        } catch (j: JSONException) {

            McLog.w(
                "ProductSettingsImpl",
                "No data for config key " + key.configName
                        + ". Saving default"
            )

        }
        return value
    }

    private fun readLongConfig(jsonObject: JSONObject, key: ProductConfig): Long {
        var value = key.configDefValue.toLong()
        try {
            value = jsonObject.getLong(key.configName)
        } catch (j: JSONException) {
            McLog.w(
                "ProductSettingsImpl",
                "No data for config key " + key.configName
                        + ". Saving default"
            )

        }
        return value
    }

    private fun readStringConfig(jsonObject: JSONObject, key: ProductConfig): String {
        var value = key.configDefValue
        try {
            value = jsonObject.getString(key.configName)

        } catch (j: JSONException) {
            McLog.w(
                "ProductSettingsImpl",
                "No data for config key " + key.configName
                        + ". Saving default"
            )
        }
        return value
    }

    /**
     * Unlike the typed readers there is no ProductConfig default: a missing key gives an empty
     * string, which the caller treats as nothing to store.
     */
    private fun readStringOrEmpty(jsonObject: JSONObject, key: String): String {
        var value = ""
        try {
            value = jsonObject.getString(key)
        } catch (j: JSONException) {
            McLog.w(
                "ProductSettingsImpl",
                "No data for config key " + key
                        + ". Saving default"
            )
        }
        return value
    }

    /**
     * Treats an absent, JSON null or blank SHOW_PROTECT_DEVICES as true. Example: "FALSE"
     * lowercases to "false" and gives false, and "yes" also gives false, since only "true"
     * converts to true. If the JSON does not parse, the flag is set to true.
     */
    private fun saveProtectMoreDeviceTOShown(productSettingsJSON: String) {
        try {
            val originalJSONObject = JSONObject(productSettingsJSON)
            val showProtectDevices = (if (originalJSONObject.isNull("SHOW_PROTECT_DEVICES")) ""
            else originalJSONObject.optString("SHOW_PROTECT_DEVICES"))
                .ifBlank { "true" }.lowercase().toBoolean()
            appStateManager.isProtectMoreDeviceTOShown = showProtectDevices
        } catch (e: Exception) {
            e.printStackTrace()
            appStateManager.isProtectMoreDeviceTOShown = true
        }
    }

    /**
     * Leftover keys start as every top-level key, and each ProductConfig name is removed whether
     * or not that config was written, so a retained config is never rewritten as a plain string
     * below. Example: for {"A":1,"mpc.x":"y","B":""}, where A and B are not ProductConfig names, A
     * is stored as the string "1", mpc.x is skipped by prefix and B is dropped as empty. A parse
     * failure is logged and nothing is written.
     */
    private fun applyProductSettings(productSettingsJSON: String, isAfterSignIn: Boolean) {
        try {
            val originalJSONObject = JSONObject(productSettingsJSON)
            val extraKeys = mutableListOf<String>()

            originalJSONObject.keys().asSequence().let {
                extraKeys.addAll(it)
            }

            ProductConfig.values().forEach { config ->
                if (!shouldUpdateConfig(config, isAfterSignIn)) {
                    storeConfigValue(originalJSONObject, config)
                }
                extraKeys.remove(config.configName)
            }

            for (key in extraKeys) {
                if (skippedKeyPrefixes.any { key.startsWith(it) }) {
                    continue
                }

                val string = readStringOrEmpty(originalJSONObject, key)
                if (string.isNotEmpty()) {
                    configManager.setString(key, string)
                }
            }
        } catch (e: JSONException) {
            McLog.w("ProductSettingsImpl", "Product settings is empty", e)
        }
    }

    // Returns true when the stored value must be kept and the update skipped
    private fun shouldUpdateConfig(config: ProductConfig, isAfterSignIn: Boolean): Boolean {
        // Skipping needs every condition at once: not after sign-in, retainValues set, a non-empty
        // retainValueWhen, and a stored value equal to retainValueWhen parsed as the config's
        // type. Example: an INTEGER config with retainValueWhen "0" and a stored 0 keeps 0 on a
        // normal update but is overwritten after sign-in.
        val skipFlag = !isAfterSignIn &&
                config.retainValues &&
                config.retainValueWhen?.isNotEmpty() == true &&
                (when (config.configType) {
                    ConfigManager.TYPE_INTEGER -> config.retainValueWhen.toInt() ==
                            configManager.getInt(config)
                    ConfigManager.TYPE_LONG -> config.retainValueWhen.toLong() ==
                            configManager.getLong(config)
                    ConfigManager.TYPE_FLOAT -> config.retainValueWhen.toFloat() ==
                            configManager.getFloat(config)
                    ConfigManager.TYPE_BOOLEAN -> config.retainValueWhen.toBoolean() ==
                            configManager.getBoolean(config)
                    else -> config.retainValueWhen == configManager.getString(config)
                })

        if (skipFlag) {
            McLog.d("ProductSettingsImpl", "Skipped update for ${config.configName}")
        }

        return skipFlag
    }

    private fun applyStoredProductSettings(isAfterSignIn: Boolean) {
        // Reads the JSON back from AppStateManager rather than taking the caller's string, so what
        // gets applied is what was just persisted.
        applyProductSettings(appStateManager.productSettingsJSON, isAfterSignIn)
    }

    /**
     * Only STRING, INTEGER, LONG and BOOLEAN are written; a config of any other type, FLOAT
     * included, leaves the store unchanged here.
     */
    private fun storeConfigValue(jsonObject: JSONObject, key: ProductConfig) {
        when (key.configType) {
            ConfigManager.TYPE_STRING -> {
                val string = readStringConfig(jsonObject, key)
                configManager.setString(key.configName, string)
            }

            ConfigManager.TYPE_INTEGER -> {
                val int = readIntConfig(jsonObject, key)
                configManager.setInt(key.configName, int)
            }

            ConfigManager.TYPE_LONG -> {
                val long = readLongConfig(jsonObject, key)
                configManager.setLong(key.configName, long)
            }

            ConfigManager.TYPE_BOOLEAN -> {
                val boolean = readBooleanConfig(jsonObject, key)
                configManager.setBoolean(key.configName, boolean)
            }
        }
    }

    /**
     * require throws IllegalArgumentException when the config's declared type differs. Otherwise
     * the stored value is returned, or configDefValue parsed as that type when nothing is stored;
     * the other getters work the same way.
     */
    override fun getBooleanProductSetting(name: ProductConfig): Boolean {
        require(name.configType == ConfigManager.TYPE_BOOLEAN) {
            "The ProductConfig.type should be of ${ConfigManager.TYPE_BOOLEAN}"
        }
        return configManager.getBoolean(
            name.configName, name.configDefValue.toBoolean()
        )
    }

    override fun getIntProductSetting(name: ProductConfig): Int {
        require(name.configType == ConfigManager.TYPE_INTEGER) {
            "The ProductConfig.type should be of ${ConfigManager.TYPE_INTEGER}"
        }
        return configManager.getInt(
            name.configName, name.configDefValue.toInt()
        )
    }

    override fun getLongProductSetting(name: ProductConfig): Long {
        require(name.configType == ConfigManager.TYPE_LONG) {
            "The ProductConfig.type should be of ${ConfigManager.TYPE_LONG}"
        }
        return configManager.getLong(
            name.configName, name.configDefValue.toLong()
        )
    }

    override fun getStringProductSetting(name: ProductConfig): String {
        require(name.configType == ConfigManager.TYPE_STRING) {
            "The ProductConfig.type should be of ${ConfigManager.TYPE_STRING}"
        }
        return configManager.getString(
            name.configName, name.configDefValue
        )
    }

    /**
     * A null or blank string is ignored, keeping the previous settings. The JSON is persisted
     * before applyStoredProductSettings reads it back. The event and the listener call come last,
     * so receivers see the new values in ConfigManager.
     */
    override fun updateProductSettings(toJson: String?, isAfterSignIn: Boolean) {
        toJson?.let { fdJson ->
            if(fdJson.isNotBlank()) {
                appStateManager.productSettingsJSON = fdJson
                saveProtectMoreDeviceTOShown(fdJson)
                McLog.d(
                    "ProductSettingsImpl", " isAfterSignIn:$isAfterSignIn,fdJson: $fdJson"
                )
                applyStoredProductSettings(isAfterSignIn)
                Command.publish(ProductSettingsUpdatedEvent())
                notifyOnDataChanged(mapOf("product_settings" to fdJson))
            }
        }
    }

}
