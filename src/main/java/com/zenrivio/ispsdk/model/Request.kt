/*
 * Base request that is both JSON body and transport state. The @Expose fields (a fresh transaction
 * ID, affId and cspAppId copied from the config, and optional params) become the body. headers
 * carries the Authorization and id_authorization values set by the add methods.
 */
package com.zenrivio.ispsdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.common.model.AuthToken
import com.zenrivio.ispsdk.config.Config
import java.util.UUID

abstract class Request(config: Config) {
    /**
     * A random UUID is made once per instance, and BaseAPI.validateResponse can compare it with
     * the response's ID.
     */
    @SerializedName("transaction_id")
    @Expose
    val transactionId: String = UUID.randomUUID().toString()

    @SerializedName("aff_id")
    @Expose
    val affId: Int = config.affId

    @SerializedName("csp_app_id")
    @Expose
    val cspAppId: String = config.cspAppId

    @SerializedName("params")
    @Expose
    var params: Map<String, Any>? = null
    var config = config
    var headers = HashMap<String, String>()
    val authParams = AuthParams()

    /**
     * An empty token is ignored, so an earlier Authorization header is kept rather than cleared.
     */
    fun addAccessToken(accessToken: String) {
        if (accessToken.isNotEmpty()) {
            headers["Authorization"] = accessToken
        }
    }

    /**
     * A null idToken leaves any existing id_authorization header in place.
     */
    fun addAuthToken(authToken: AuthToken) {
        if (authToken.accessToken.isNotEmpty()) {
            headers["Authorization"] = authToken.accessToken
        }
        authToken.idToken?.let {
            headers["id_authorization"] = it
        }
    }

    fun addIdToken(idToken: String) {
        if (idToken.isNotEmpty()) {
            headers["id_authorization"] = idToken
        }
    }

    /**
     * Only the header's presence is checked. When it is true, BaseAPI skips fetching a token.
     */
    fun hasAccessToken(): Boolean {
        return headers.containsKey("Authorization")
    }

    class AuthParams {
        var scope: String? = null
        var provisionId: String? = null
    }
}
