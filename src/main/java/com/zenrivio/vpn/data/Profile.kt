/*
 * Gson model of the account profile; every field is nullable and defaults to null, so a missing
 * JSON key leaves it null.
 */
package com.zenrivio.vpn.data

import com.google.gson.annotations.SerializedName

data class Profile
    (@SerializedName("account_status") var accountStatus:ProfileStatus? = null,
                   @SerializedName("data_limit_bytes") var dataLimitBytes:Long? = null,
                   @SerializedName("id") var id:Long? = null,
                   @SerializedName("is_data_unlimited") var isDataUnlimited:Boolean? = null,
                   @SerializedName("vpn_token") var vpnToken:String? = null)
