/*
 * Root Gson model of a collection-change response; the success payload is null when its key is
 * absent.
 */
package com.zenrivio.creditmonitoring.data.alertType.collectionChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class CollectionChange(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: CollectionChangeGetAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
