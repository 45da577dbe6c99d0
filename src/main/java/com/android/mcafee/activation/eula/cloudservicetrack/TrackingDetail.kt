/*
 * Holds one tracking entry of the EULA request, serialized by Gson as tracking_type and version.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackingDetail(
    @Expose
    @SerializedName("tracking_type")
var trackingType:String? = null,
    @Expose
    @SerializedName("version")
var version:String? = null){

}
