/*
 * Holds the default address and the IPv4 and IPv6 URLs passed in at construction, all mutable,
 * plus a connection timeout that starts at 60 seconds.
 */
package com.zenrivio.sb.config

class SBConfig(defaultAddress: String, ipV4DefaultUrl: String, ipV6DefaultUrl: String) :
    SBConfigurations {
    override var defaultAddress = defaultAddress
    override var ipV4DefaultUrl = ipV4DefaultUrl
    override var ipV6DefaultUrl = ipV6DefaultUrl
    override var connectionTimeoutInSeconds: Long = 60
}
