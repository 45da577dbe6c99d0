package com.zenrivio.solnovik.data.update

/**
 * Checksum of a downloaded file: the digest [type] (a MessageDigest algorithm name) and the
 * expected [value].
 */
data class Checksum(
    val type: String,
    val value: String
)
