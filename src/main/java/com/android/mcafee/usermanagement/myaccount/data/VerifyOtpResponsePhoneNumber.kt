/*
 * Gson-mapped token response; absent keys leave an empty string or 0 through the constructor
 * defaults.
 */
package com.android.mcafee.usermanagement.myaccount.data

import com.google.gson.annotations.SerializedName

class VerifyOtpResponsePhoneNumber(
    @SerializedName("access_token")
    val accessToken: String = "",

    @SerializedName("expires_in")
    val expiresIn: Int = 0,

    @SerializedName("access_token_ttl")
    val accessTokenTtl: Int = 0
)
