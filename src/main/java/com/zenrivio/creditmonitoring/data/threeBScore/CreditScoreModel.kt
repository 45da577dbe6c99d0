/*
 * Holds the same four @-prefixed keys as Code, each a nullable string that stays null when Gson
 * finds no matching key.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class CreditScoreModel(
        @SerializedName("@abbreviation") var abbreviation:String?=null,
        @SerializedName("@description") var description:String?=null,
        @SerializedName("@symbol") var symbol:String?=null,
        @SerializedName("@rank") var rank:String?=null)
