package com.zenrivio.pps.push_notification.providers

/**
 * An interface to fetch configurations from ConfigManager for PushNotification module
 */
interface ConfigProvider {

    /**
     * Returns the base URL string taken from configuration.
     */
    fun getEinsteinUrl(): String
}
