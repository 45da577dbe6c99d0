/*
 * Describes the default update: location, checksum and version string.
 */
package com.zenrivio.solnovik.data.update

data class Fallback(
    val location: String,
    val checksum: Checksum,
    val version: String
)
