/*
 * Gson model of a plan; each field is @Expose and keeps its 0 or empty-string default when the
 * JSON omits its key.
 */
package com.zenrivio.ispsdk.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Plan{

    @Expose
    @SerializedName("priority")
    var priority: Int = 0

    @Expose
    @SerializedName("platform")
    var platform: Int = 0

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("feature_code")
    var featureCode: String = ""
    @Expose

    @SerializedName("price")
    var price: String = ""
}
