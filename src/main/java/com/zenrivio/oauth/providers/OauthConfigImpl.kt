/*
 * Resolves service URLs by looking up fixed string keys in ConfigManager. Each lookup passes the
 * matching Config entry's value as the default.
 */
package com.zenrivio.oauth.providers

import com.android.mcafee.providers.ConfigManager

internal class OauthConfigImpl(val configManager: ConfigManager):OauthConfigProvider {
    /**
     * Each entry only supplies the default for ConfigManager.getString, and type is not read
     * anywhere here.
     */
    enum class Config(val type: String, val value: String) {
        PPS_AUTHENTICATION(
            "STRING", ""
        ),
        SECURITY_MGMT(
            "STRING", ""
        ),
        EINSTEIN_BASE_URL(
            "STRING", ""
        )
    }

    override fun getCloudUrl(): String {
        return configManager.getString("PPS_AUTHENTICATION", Config.PPS_AUTHENTICATION.value)
    }

    override fun getSecurityMgmtUrl(): String {
        return configManager.getString("SECURITY_MGMT", Config.SECURITY_MGMT.value)
    }

    override fun getEinsteinURL(): String {
        return configManager.getString("EINSTEIN_BASE_URL", Config.EINSTEIN_BASE_URL.value)
    }

    /**
     * Reads the same SECURITY_MGMT key and default as getSecurityMgmtUrl, so both methods return
     * the same value.
     */
    override fun getEulaLink(): String {
        return configManager.getString("SECURITY_MGMT", Config.SECURITY_MGMT.value)
    }
}
