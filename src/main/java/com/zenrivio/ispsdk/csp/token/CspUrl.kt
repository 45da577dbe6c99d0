/*
 * Holds a service name, primary and secondary URLs, a refresh value and optional extra parameters,
 * with SerializedName mapping each field to a snake_case JSON key for Gson. Only the two URL
 * fields can change after construction.
 */
package com.zenrivio.ispsdk.csp.token

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/* Contains urls and services information */
class CspUrl(serviceName: String,
             primaryUrl : String,
             secondaryUrl: String = "",
             refreshToken: String = "",
             additionalParams: HashMap<String, Any>? = null ) {
    @SerializedName("service_name") val mServiceName: String = serviceName
    @SerializedName("primary_url") var mPrimaryUrl: String = primaryUrl
    @SerializedName("secondary_url") var mSecondaryUrl: String = secondaryUrl
    /**
     * Serialized under the key refresh_type.
     */
    @SerializedName("refresh_type") val mRefreshToken: String = refreshToken
    @SerializedName("additional_params") val mAdditionalParams: HashMap<String, Any>? = additionalParams
}
