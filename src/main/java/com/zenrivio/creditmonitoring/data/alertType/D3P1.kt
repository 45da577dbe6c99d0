/*
 * Gson model holding an element's "@xsi:nil" attribute as a raw string.
 */
package com.zenrivio.creditmonitoring.data.alertType

import com.google.gson.annotations.SerializedName

data class D3P1(
    @SerializedName("@xsi:nil")
    val xsiNil: String
)
