/*
 * Exposes the base URL of the icon provider service as a read-only property.
 */
package com.zenrivio.creditmonitoring.provider

interface ConfigProvider {

    val iconProviderBaseUrl: String
}
