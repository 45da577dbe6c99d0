package com.zenrivio.homeprotection.provider

/**
 * Gives the home protection SDK its base URL without depending on how configuration is stored.
 */
interface ConfigProvider {
    fun getShpBaseUrl(): String
}
