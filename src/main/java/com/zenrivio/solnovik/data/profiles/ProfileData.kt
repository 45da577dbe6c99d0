package com.zenrivio.solnovik.data.profiles

/**
 * Profile data class representation
 */

data class ProfileData(
    val transport: String,
    val ignoreAttributeRules: Boolean?,
    val dictionary: String?,
    val datasets: ArrayList<String>?,
    val dataIndexes: ArrayList<String>?,
    val transport_config: TransportConfig?,
    val enableRules: EnableRules?,
    val throttleRule: ThrottleRule?,
    val throttleMultiplier: Int?

    )
