/*
 * Gson wrapper whose CreditScoreType property starts as an empty instance rather than null when
 * the key is absent.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class BundleComponent (

    @SerializedName("CreditScoreType" ) var CreditScoreType : CreditScoreType? = CreditScoreType()

)
