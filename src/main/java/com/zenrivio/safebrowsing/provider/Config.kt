/*
 * Constant names serve as ConfigManager keys for the default and per-age-band child DNS proxy
 * hosts, in IPv4 and IPv6.
 */
package com.zenrivio.safebrowsing.provider

enum class Config {
    SB_IPV4_DNS_PROXY_HOST,
    SB_IPV6_DNS_PROXY_HOST,

    SB_IPV4_DNS_PROXY_HOST_CHILD_0_7,
    SB_IPV6_DNS_PROXY_HOST_CHILD_0_7,

    SB_IPV4_DNS_PROXY_HOST_CHILD_8_12,
    SB_IPV6_DNS_PROXY_HOST_CHILD_8_12,

    SB_IPV4_DNS_PROXY_HOST_CHILD_13,
    SB_IPV6_DNS_PROXY_HOST_CHILD_13
}
