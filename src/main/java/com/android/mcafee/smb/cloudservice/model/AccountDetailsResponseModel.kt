/*
 * Holds account details that Gson maps from snake_case JSON keys, and Gson can leave any field
 * null when its key is absent.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

class AccountDetailsResponseModel(
    @SerializedName("admin_email")
    val adminEmail:ArrayList<String>,
    @SerializedName("account_type")
    val accountType:String,
    @SerializedName("account_ref_id")
    val accountRefId:String,
    @SerializedName("display_name")
    val displayName:String?,
    @SerializedName("account_id")
    val accountId:String
) {

}
