/*
 * Holds package details parsed from JSON, where SerializedName maps keys such as
 * pkg_entitled_count to properties.
 */
package com.android.mcafee.subscription

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so instances can travel
 * in bundles or intents.
 */
@Parcelize
data class PackageInfo(
    @SerializedName("pkgId")
    val pkgId : Int,

    @SerializedName("packageName")
    val packageName: String,

    @SerializedName("pkg_entitled_count")
    val pkgEntitledCount : Int,

    @SerializedName("ml_enabled")
    val mlEnabled : String
): Parcelable
