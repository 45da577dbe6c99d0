/*
 * Gson fills these fields from the app-info JSON; CSPGetAppInfoTask reads only mUrls, registering
 * each entry.
 */
package com.zenrivio.ispsdk.csp.token

import com.google.gson.annotations.SerializedName

class CSPAppInfo {
    @SerializedName("application_id")
    lateinit var mApplicationId: String
    @SerializedName("swid")
    lateinit var mSwId: String
    @SerializedName("hwid")
    lateinit var mHwId: String
    @SerializedName("deviceid")
    lateinit var mDeviceId: String
    @SerializedName("ttl")
    lateinit var mTtl: String
    @SerializedName("urls")
    lateinit var mUrls: List<CspUrl>
    @SerializedName("profile_status")
    lateinit var mProfileStatus: String
}
