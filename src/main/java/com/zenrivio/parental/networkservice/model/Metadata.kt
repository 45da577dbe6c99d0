/*
 * Holds descriptive metadata for an app, parsed from JSON by Gson.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("cat_key")
    val catKey: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("contentRating")
    val contentRating: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("screenshotUrl")
    val screenshotUrl: List<String>,
    @SerializedName("short_desc")
    val shortDesc: String,
    @SerializedName("title")
    val title: String
)
