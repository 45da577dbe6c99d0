/*
 * Exposes the token URL as a read-only string for implementations to supply.
 */
package com.zenrivio.vpn.provider

interface ConfigProvider {
    val tokenURL: String
}
