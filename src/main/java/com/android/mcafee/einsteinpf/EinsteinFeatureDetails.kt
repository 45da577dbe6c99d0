/*
 * Nullable feature record; only name, visibile and enabled have defaults, so every other field
 * must be passed.
 */
package com.android.mcafee.einsteinpf

data class EinsteinFeatureDetails constructor (

    val name: String? = "",

    val category: String?,

    val entitled: String?,

    var visibile: Boolean? = false,

    var enabled: Boolean? = false,

    val asset_type: String?,

    val exp_date: String?,

    val version: String?,

    val treatment: String?,

)
