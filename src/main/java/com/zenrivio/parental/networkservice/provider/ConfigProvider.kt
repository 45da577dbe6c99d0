/*
 * Supplies the base URL used for parental-control network calls.
 */
package com.zenrivio.parental.networkservice.provider

interface ConfigProvider {
    val parentalControlsBaseUrl: String
}
