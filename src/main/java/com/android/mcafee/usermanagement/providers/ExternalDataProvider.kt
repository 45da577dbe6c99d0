/*
 * Contract for the culture, aff id, CSP app id and Einstein base URL strings this module reads.
 */
package com.android.mcafee.usermanagement.providers

interface ExternalDataProvider {
    fun getCulture(): String

    fun getAffId(): String

    fun getCSPAppId(): String

    fun getEinsteinBaseUrl(): String
}
