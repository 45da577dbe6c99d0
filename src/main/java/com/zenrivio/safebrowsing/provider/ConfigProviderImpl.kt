/*
 * Resolves the IPv4 and IPv6 DNS proxy host names by reading ConfigManager strings keyed by Config
 * constant names. Both methods use the same rule: in the child flow the child's age selects one of
 * three band keys, otherwise the default host key is used. The choice is made on each call, so a
 * change to AppStateManager's child state applies to the next lookup.
 */
package com.zenrivio.safebrowsing.provider

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val configManager: ConfigManager,
                                             private val appStateManager: AppStateManager
) :
        ConfigProvider {
    override fun getIPV4DnsProxyHostName(): String =
        if (appStateManager.isChildFlow) {
            // Ranges are inclusive, and any other age falls to the CHILD_13 key, e.g. 7 gives
            // CHILD_0_7, 12 gives CHILD_8_12, 13 and -1 give CHILD_13.
            when (appStateManager.childAge) {
                in 0..7 -> configManager.getString(Config.SB_IPV4_DNS_PROXY_HOST_CHILD_0_7.name)
                in 8..12 -> configManager.getString(Config.SB_IPV4_DNS_PROXY_HOST_CHILD_8_12.name)
                else -> configManager.getString(Config.SB_IPV4_DNS_PROXY_HOST_CHILD_13.name)
            }
        } else {
            configManager.getString(Config.SB_IPV4_DNS_PROXY_HOST.name)
        }

    override fun getIPV6DnsProxyHostName(): String =
        if (appStateManager.isChildFlow) {
            // Same bands as the IPv4 lookup; change both together.
            when (appStateManager.childAge) {
                in 0..7 -> configManager.getString(Config.SB_IPV6_DNS_PROXY_HOST_CHILD_0_7.name)
                in 8..12 -> configManager.getString(Config.SB_IPV6_DNS_PROXY_HOST_CHILD_8_12.name)
                else -> configManager.getString(Config.SB_IPV6_DNS_PROXY_HOST_CHILD_13.name)
            }
        } else {
            configManager.getString(Config.SB_IPV6_DNS_PROXY_HOST.name)
        }
}
