/*
 * Wraps the invitation list found under the top-level "data" key.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class InvitationsData(
    @SerializedName("data")
    val data: List<Invitation>
)
