/*
 * Runs one JSON POST call and delivers a typed result. execute stores the request and may merge
 * headers from a security header provider. It then adds an auth token unless the request already
 * carries Authorization, and posts through the NetworkIO. A successful body is parsed by the
 * subclass's parseJsonObject and checked by validateResponse. Failures become Error objects, taken
 * from the transport error when present and otherwise from the response body's code fields. Every
 * step reads the shared request field, so execute must run first.
 */
package com.zenrivio.ispsdk.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.ispsdk.common.model.AuthToken
import com.zenrivio.ispsdk.common.model.AuthTokenProvider
import com.zenrivio.ispsdk.common.model.AuthTokenProviderFactory
import com.zenrivio.ispsdk.common.model.AuthTokenProviderType
import com.zenrivio.ispsdk.common.model.JSONObjectDeserializer
import com.zenrivio.ispsdk.common.model.SecurityHeaderProvider
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.OTPFlow
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.network.NetworkIO
import com.zenrivio.ispsdk.network.VolleyNetworkIO
import org.json.JSONException
import org.json.JSONObject

abstract class BaseAPI<T>(
    val context: Context,
    val config: Config
) {
    /**
     * Set by execute and read by every later step. Reading it before execute throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: Request
    var networkIO: NetworkIO = VolleyNetworkIO(context)
    var gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(JSONObject::class.java, JSONObjectDeserializer())
        .create()
    var authTokenProviderFactory = AuthTokenProviderFactory(config, context)

    open fun execute(apiRequest: Request, callback: Callback<T>) {
        request = apiRequest
        McLog.d(TAG, "execute() url=${getUrl()}")
        McLog.d(TAG, "execute() requestJSON=${getRequestJSON()}")
        McLog.d(TAG, "execute() request headers=${request.headers}")
        // A null provider makes the elvis skip straight to the token step. A non-null provider's
        // call yields Unit, so the right side is not run twice.
        getSecurityHeaderProvider()?.getSecurityHeader(context, request,
            object : Callback<Map<String, String>> {
                override fun onSuccess(result: Map<String, String>) {
                    request.headers.putAll(result)
                    getAccessTokenAndExecute(callback)
                }

                override fun onFailure(error: Error) {
                    callback.onFailure(error)
                }
            })
        ?: getAccessTokenAndExecute(callback)
    }

    private fun getAccessTokenAndExecute(callback: Callback<T>) {
        // Headers from the security step are already merged here, so a provider that sets
        // Authorization also turns token fetching off.
        if (getAuthTokenProviderType() != AuthTokenProviderType.NONE) {
            getAuthTokenProvider()?.getAuthToken(object : Callback<AuthToken> {
                override fun onSuccess(result: AuthToken) {
                    request.addAuthToken(result)
                    executeNetworkRequest(callback)
                }

                override fun onFailure(error: Error) {
                    callback.onFailure(error)
                }
            })
        } else {
            executeNetworkRequest(callback)
        }
    }

    protected open fun getSecurityHeaderProvider(): SecurityHeaderProvider? {
        return null
    }

    /**
     * Example: after addAccessToken("abc") the request holds Authorization, so NONE is returned
     * and no provider is asked. Otherwise OTPFlow.AUTH0 picks AUTH0_OTP_VERIFIED_TOKEN and any
     * other flow picks CSP_OTP_VERIFIED_TOKEN.
     */
    protected open fun getAuthTokenProviderType(): AuthTokenProviderType {
        return if (request.hasAccessToken()) {
            AuthTokenProviderType.NONE
        } else {
            when {
                config.otpFlow == OTPFlow.AUTH0 -> AuthTokenProviderType.AUTH0_OTP_VERIFIED_TOKEN
                else -> AuthTokenProviderType.CSP_OTP_VERIFIED_TOKEN
            }
        }
    }

    protected open fun getAuthTokenProvider(): AuthTokenProvider? {
        return authTokenProviderFactory.getAuthTokenProvider(
            getAuthTokenProviderType(),
            request
        )
    }

    /**
     * Exceptions thrown while building the URL or body, or while starting the post, are reported
     * as error 10003. Later results arrive through the NetworkCallback instead.
     */
    internal fun executeNetworkRequest(callback: Callback<T>) {
        try {
            networkIO.post(
                getUrl(),
                request.headers,
                getRequestJSON(),
                object : NetworkIO.NetworkCallback {
                    override fun onSuccess(response: JSONObject) {
                        handleSuccess(response, callback)
                    }

                    override fun onFailure(error: Error?, status: Int, response: String) {
                        handleFailure(error, status, response, callback)
                    }
                }
            )
        } catch (ex: Exception) {
            McLog.e(TAG, "executeNetworkRequest() exception:${ex.message}")
            callback.onFailure(
                Error(
                    10003,
                    "General error :${ex.message}"
                )
            )
        }
    }

    protected open fun getRequestJSON(): JSONObject {
        return JSONObject(gson.toJson(request))
    }

    abstract fun getUrl(): String

    /**
     * Parsing and validation share one try, so a throw in either is reported as 10003. The
     * callback calls sit outside it, so an exception from the caller's onSuccess is not turned
     * into a parse failure.
     */
    private fun handleSuccess(responseJsonObject: JSONObject, callback: Callback<T>) {
        McLog.d(TAG, "handleSuccess() response=$responseJsonObject")
        val response: T
        val validationError: Error?
        try {
            response = parseJsonObject(responseJsonObject)
            validationError = validateResponse(response)
        } catch (ex: Exception) {
            McLog.e(TAG, "handleSuccess() exception while parsing response ${ex.message}")
            callback.onFailure(
                Error(
                    10003,
                    "General error ${ex.message}"
                )
            )
            return
        }
        McLog.d(TAG, "handleSuccess() validationError=$validationError")
        validationError?.let {
            callback.onFailure(it)
        } ?: callback.onSuccess(response)
    }


    protected open fun handleFailure(
        error: Error?,
        status: Int,
        errorResponse: String,
        callback: Callback<T>
    ) {
        McLog.d(
            TAG,
            "handleFailure() status=$status errorResponse=$errorResponse error=$error"
        )
        // A transport Error is passed on as is, and only when it is null is the body parsed.
        callback.onFailure(error ?: parseErrorResponse(status, errorResponse))
    }

    /**
     * Starts from the HTTP status and the raw body as code and description. A code/message pair is
     * preferred, with response_code/response_description as the fallback. Example: status 401 with
     * body {"code":40101} gives code 40101, which is remapped to 10005, and the description stays
     * the raw body. A non-JSON body or a non-integer code throws inside the try and leaves the
     * status-based error.
     */
    protected open fun parseErrorResponse(statusCode: Int, response: String): Error {
        McLog.d(TAG, "parseErrorResponse() statusCode=$statusCode response $response")
        val error = Error(statusCode, response)
        try {
            if (!TextUtils.isEmpty(response)) {
                val responseJson = JSONObject(response)
                if (responseJson.has("code")) {
                    error.errorCode = responseJson.getInt("code")
                    if (responseJson.has("message")) {
                        error.errorDescription = responseJson.getString("message")
                    }
                } else if (responseJson.has("response_code")) {
                    error.errorCode = responseJson.getInt("response_code")
                    if (responseJson.has("response_description")) {
                        error.errorDescription = responseJson.getString("response_description")
                    }
                }
            }
            when (error.errorCode) {
                40101,
                40102
                -> error.errorCode = 10005
            }
        } catch (ex: Exception) {
            McLog.e(
                TAG,
                "parseErrorResponse() exception while parsing error response ${ex.message}"
            )
        }
        return error
    }

    @Throws(JSONException::class)
    abstract fun parseJsonObject(jsonObject: JSONObject): T

    /**
     * When both request and response implement Transaction, differing transaction IDs give error
     * 10004. Any other pairing passes with null.
     */
    open fun validateResponse(response: T): Error? {
        when {
            request is Transaction && response is Transaction -> {
                if ((request as Transaction).transactionId
                    != (response as Transaction).transactionId
                ) {
                    return Error(10004)
                }
            }
        }
        return null
    }

    companion object {
        const val TAG = "BaseAPI"
    }
}
