/*
 * Declares getters for a CSP app id, AffId, culture and an Einstein base URL.
 */
package com.zenrivio.creditmonitoring.provider

interface ExternalDependencyProvider  {

    fun getCSPAppId(): String

    fun getAffId(): Int

    fun getCulture(): String

    fun getEinsteinBaseUrl(): String
}
