/*
 * Has the same fields and JSON keys as AllowlistApp, declared as a separate blocklist type.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class BlocklistApp(

    @SerializedName("os")
    val os: Os,
    @SerializedName("class")
    val classX: String
)
