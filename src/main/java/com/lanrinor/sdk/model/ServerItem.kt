/*
 * Immutable Gson model of one server endpoint: host, port, protocol, URL, WireGuard public key,
 * and a kind string read from the "_type" key.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

data class ServerItem constructor(
    @SerializedName("host")
    val host: String,

    @SerializedName("port")
    val port: Int,

    @SerializedName("protocol")
    val protocol: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("wireguardPublicKey")
    val wireguardPublicKey: String,

    @SerializedName("_type")
    val type: String
)
