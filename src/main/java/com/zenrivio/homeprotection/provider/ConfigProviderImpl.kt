package com.zenrivio.homeprotection.provider

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val configManager: ConfigManager) :
    ConfigProvider {

    /**
     * The SDK's paths are relative to the same gateway as the other "trek" services, so the base
     * URL is read on every call and ends in "/".
     */
    override fun getShpBaseUrl(): String =
        configManager.getString(Config.EINSTEIN_BASE_URL.name) + "/"

    enum class Config {
        EINSTEIN_BASE_URL,
    }
}
