/*
 * Resolves each base URL by looking up a config key in ConfigManager, with one enum constant per
 * URL. The getters call readConfig on every access, so nothing is cached and a changed config
 * value shows up on the next read.
 */
package com.android.mcafee.identity.providers

import com.android.mcafee.providers.ConfigManager

import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val configManager: ConfigManager) : ConfigProvider {

    /**
     * Each constant's name is the lookup key and its value is the fallback; type is not read in
     * this class.
     */
    enum class Config(val type:String, val value:String){
        IDS_UNIFIED_APIS("STRING","") ,
        PPS_DASHBOARD("STRING","") ,
        VAULT_UNIFIED("STRING","") ,
        IDSHISTORY_UNIFIED_APIS("STRING","") ,
        ICON_PROVIDER_SERVICE("STRING","") ,
        }

    /**
     * IDSBaseUrl reads the history key, while DWSBaseUrl below reads IDS_UNIFIED_APIS.
     */
    override val IDSBaseUrl: String
        get() = readConfig(Config.IDSHISTORY_UNIFIED_APIS)

    override val DWSBaseUrl: String
        get() = readConfig(Config.IDS_UNIFIED_APIS)

    override val PPSDashboardBaseUrl: String
        get() = readConfig(Config.PPS_DASHBOARD)

    override val VaultBaseUrl: String
        get() = readConfig(Config.VAULT_UNIFIED)

    override val IconProviderBaseUrl: String
        get() = readConfig(Config.ICON_PROVIDER_SERVICE)

    private fun readConfig( config: Config): String{
        return configManager.getString(config.name, config.value);
    }
}
