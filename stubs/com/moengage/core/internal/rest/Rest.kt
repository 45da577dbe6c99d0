// Stand-in for the marketing SDK's REST client: the registry does not serve the library. The network is not rebuilt:
// every request fails without being sent.
package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONObject

enum class RequestType { GET, POST, PUT, DELETE }

sealed class NetworkResponse

class ResponseSuccess(val data: String) : NetworkResponse()

class ResponseFailure(val errorCode: Int, val errorMessage: String) : NetworkResponse()

class Request(val uri: Uri, val requestType: RequestType, val body: JSONObject?)

class RequestBuilder(private val uri: Uri, private val requestType: RequestType) {
    private var body: JSONObject? = null

    fun addBody(body: JSONObject): RequestBuilder = apply { this.body = body }

    fun build(): Request = Request(uri, requestType, body)
}

class RestClient(private val request: Request, private val sdkInstance: SdkInstance) {
    fun executeRequest(): NetworkResponse = ResponseFailure(-100, "Network calls are disabled")
}
