package com.zenrivio.safebrowsing.provider

/**
 * ConfigProvider supplies the DNS proxy host names used by safe browsing.
 */
interface ConfigProvider {

    /**
     *  Retrieve the pre-defined IPv4 dns proxy host name
     *  @return IPV4 dns proxy host name
     */
    fun getIPV4DnsProxyHostName(): String

    /**
     *  Retrieve the pre-defined IPv6 dns proxy host name
     *  @return IPV6 dns proxy host name
     */
    fun getIPV6DnsProxyHostName(): String
}
