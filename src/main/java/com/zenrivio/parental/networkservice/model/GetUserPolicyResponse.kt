/*
 * Maps a user policy reply to a user reference and its policy groups.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class GetUserPolicyResponse(
    @SerializedName("usrref-id")
    val usrrefId: String,
    @SerializedName("userpolicygroups")
    val userpolicygroups: List<Userpolicygroup>
)
