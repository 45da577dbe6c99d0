/*
 * Describes one update config: its location, checksum, version rule and optional affiliate.
 */
package com.zenrivio.solnovik.data.update

import com.zenrivio.solnovik.data.AttributeConfig

data class Config(
    val location: String,
    val checksum: Checksum,
    val json_version: AttributeConfig,
    val affiliate: AttributeConfig?
)
