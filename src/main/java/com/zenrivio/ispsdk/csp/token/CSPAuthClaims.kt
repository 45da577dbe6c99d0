/*
 * Claims object nested in CSPAuthRequest; Gson writes each field under its serialized name.
 */
package com.zenrivio.ispsdk.csp.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config

class CSPAuthClaims(config: Config) {
    @SerializedName("aff_id")
    @Expose
    val affId: String = config.affId.toString()
    @SerializedName("csp_client_id")
    @Expose
    val cspClientId = config.cspClientId
    @SerializedName("scope")
    @Expose
    var scope: String? = null
    @SerializedName("provision_id")
    @Expose
    var provisionId: String? = null
}
