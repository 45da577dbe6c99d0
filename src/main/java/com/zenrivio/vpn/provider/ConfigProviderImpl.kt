/*
 * Answers the token URL by asking the config manager for the entry keyed by SECURITY_MGMT, read
 * afresh on every access.
 */
package com.zenrivio.vpn.provider

import com.android.mcafee.providers.ConfigManager

class ConfigProviderImpl(
    private val mConfigManager: ConfigManager
) : ConfigProvider {

    enum class Config(val type: String, val value: String) {
        SECURITY_MGMT("STRING", ""),
        VPN_CARRIER_ID("STRING", "YOUR_VPN_CARRIER_ID"),
        VPN_PRODUCT_ID("STRING", "YOUR_VPN_PRODUCT_ID")
    }

    override val tokenURL: String
        get() = Config.SECURITY_MGMT.getString()


    /**
     * The lookup key is the enum constant's name, e.g. "VPN_PRODUCT_ID", not its type or value
     * field.
     */
    private fun Config.getString(): String = mConfigManager.getString(name)
}
