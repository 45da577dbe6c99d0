/*
 * Reads the JSON keys "os" and "class", and puts "class" into classX because class is reserved.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AllowlistApp(
    @SerializedName("os")
    val os: Os,
    @SerializedName("class")
    val classX: String
)
