/*
 * Contract for obtaining the settings service URL as a string.
 */
package com.zenrivio.pps.settings.providers

interface ConfigProvider {
    fun getSettingsUrl(): String

}
