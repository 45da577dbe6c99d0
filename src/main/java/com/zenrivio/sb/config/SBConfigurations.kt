/*
 * Declares the mutable address, per-protocol URL and timeout settings that a configuration
 * exposes.
 */
package com.zenrivio.sb.config

interface SBConfigurations {
    var defaultAddress: String
    var ipV4DefaultUrl: String
    var ipV6DefaultUrl: String
    var connectionTimeoutInSeconds: Long
}
