/*
 * Produces security headers for a request. It serializes the Request into the body of a POST
 * request description and asks CSPUtility for tokens. The returned tokens become a header map that
 * is delivered through the callback. The static handleTokenResult turns each outcome, success or
 * failure, into exactly one callback call.
 */
package com.zenrivio.ispsdk.common.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.core.result.SecurityTokensResult
import com.zenrivio.ispsdk.csp.token.CSPUtility
import com.zenrivio.ispsdk.csp.token.CspRequestBuilder
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.Request
import org.json.JSONObject
import java.util.Arrays

class CSPSecurityHeaderProvider : SecurityHeaderProvider {

    val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(JSONObject::class.java, JSONObjectDeserializer()).create()

    private val httpMethod = "POST"

    override fun getSecurityHeader(
        context: Context,
        request: Request,
        callback: Callback<Map<String, String>>
    ) {
        val config = request.config
        val builder = CspRequestBuilder().getRequestBuilder()
        builder.setAppKey(config.productCspAppKey)
            .setSharedKey(config.productCspSharedKey)
            .setSecurityVersion(config.cspSecurityVersion)
            .setBody(gson.toJson(request)).setMethod(httpMethod)
        // A date format is set only when the config supplies one; otherwise the builder keeps its
        // own setting.
        config.cspDateFormat?.let { builder.setDateFormat(it) }
        val jsonString = builder.toJsonString()
        CSPUtility.getToken(context, jsonString, IResultCallback<SecurityTokensResult> { result ->
            handleTokenResult(callback, result)
        })
    }

    companion object {
        private fun handleTokenResult(
            callback: Callback<Map<String, String>>,
            result: SecurityTokensResult?
        ) {
            // A null result or a null status counts as a failure, just like an unsuccessful
            // status.
            if (result?.status?.isSuccess() == true) {
                val tokens = result.tokens
                McLog.d(
                    "CSPSecurityHeaderProvider",
                    "getHeader csp token returned :" + Arrays.toString(tokens)
                )
                var headerTokens: MutableMap<String, String> = HashMap()
                // Null tokens still report success, with an empty header map.
                if (tokens != null) {
                    McLog.d(
                        "CSPSecurityHeaderProvider",
                        "setHeader token length :" + tokens.size
                    )
                    for (tk in tokens) {
                        McLog.d(
                            "CSPSecurityHeaderProvider",
                            tk.key
                        )

                        // A repeated key overwrites the earlier value, so the last token with that
                        // key wins.
                        headerTokens[tk.key] = tk.value;
                    }
                }
                McLog.d("CSP Security headers: ", headerTokens.keys.toString())

                callback.onSuccess(headerTokens)
            } else {
                // If the result or its error info is null, the message ends in the text null;
                // every failure uses code 10003.
                val errorMsg = "Error in getting CSP security token : ${result?.errorInfo?.errorDescription}"
                callback.onFailure(Error(10003, errorMsg))
            }
        }
    }
}
