package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

//Name typeName in json to data  @SerializedName of entity field
data class AccountCondition(
    @SerializedName("@abbreviation")
    var abbreviation: String? = null,
    @SerializedName("@description")
    var description: String? = null,
    @SerializedName("@symbol")
    var symbol: String? = null,
    @SerializedName("@rank")
    var rank: String? = null


)
