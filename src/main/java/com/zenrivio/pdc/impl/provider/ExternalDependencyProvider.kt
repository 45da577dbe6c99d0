/*
 * Declares the app and instance IDs, affiliate ID and base URL callers obtain.
 */
package com.zenrivio.pdc.impl.provider

interface ExternalDependencyProvider {
    fun getCSPAppId(): String
    fun getAffId(): Int
    fun getEinsteinBaseUrl(): String
    fun getInstanceId(): String
}
