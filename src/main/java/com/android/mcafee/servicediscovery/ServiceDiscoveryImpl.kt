package com.android.mcafee.servicediscovery

import com.android.mcafee.providers.ConfigManager

/**
 * Stores each discovered service URL in the config under the service name, without trailing
 * slashes.
 */
class ServiceDiscoveryImpl(private val mConfigManager: ConfigManager) : ServiceDiscovery {

    override fun addService(url: Urls) {
        mConfigManager.setString(url.service_name, url.primary_url.trimEnd('/'))
    }
}
