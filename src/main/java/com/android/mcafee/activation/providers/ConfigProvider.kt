/*
 * Supplies activation endpoint URLs, the registration client id, the EULA URL and the device
 * entitlement count.
 */
package com.android.mcafee.activation.providers

interface ConfigProvider {

    fun getPreInitializeUrl() : String

    fun getRegistrationUrl() : String?

    fun getEinsteinUrl() : String?

    fun getDeviceEntitleCount() : Int

    fun getRegistrationRedirectUrl() : String?

    fun getRegistrationClientId(): String?

    fun getEulaUrl(): String
}
