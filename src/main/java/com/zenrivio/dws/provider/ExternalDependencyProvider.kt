/*
 * Interface supplying an Int id, an app id string, a culture string and two base URLs.
 */
package com.zenrivio.dws.provider

/**
 * DWS ExternalDependencyProvider
 */
interface ExternalDependencyProvider {
    fun getAffId(): Int
    fun getCSPAppId(): String
    fun getCulture(): String
    fun getEinsteinBaseUrl(): String
    fun getVaultBaseUrl(): String
}
