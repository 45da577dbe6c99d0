/*
 * Pairs an optional social security number wrapper with a required Source record.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("SocialSecurityNumber")
     var SocialSecurityNumber: SocialSecurityNumber?  = SocialSecurityNumber(),
    @SerializedName("Source")
    var Source: Source
)
