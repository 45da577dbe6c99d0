package com.android.mcafee.servicediscovery

/**
 * Keeps the service URLs that service discovery returns.
 */
interface ServiceDiscovery {
    fun addService(url: Urls)
}
