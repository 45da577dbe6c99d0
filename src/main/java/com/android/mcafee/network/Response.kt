/*
 * Wraps a network result as either a success body string or an HTTP error code with a message.
 * Success is judged only by whether the wrapped code is exactly 200.
 */
package com.android.mcafee.network

open class Response private constructor(private val httpResponse: HttpResponse , val response : String? = null){

    data class HttpResponse(val responseCode : Int = 200, val responseMsg : String? = null){
        fun isSuccess() : Boolean{
            // Any other code counts as failure, even other 2xx values such as 204.
            return 200 == responseCode
        }
    }

    open fun isSuccess() : Boolean {
        return httpResponse.isSuccess()
    }

    companion object Factory {

        private fun wrapHttpResponse(httpResponse: HttpResponse) : Response{
            return Response(httpResponse)
        }

        fun createResponse(response : String) : Response{
            return Response(HttpResponse(),response)
        }
        fun createResponseWithError(responseCode: Int, responseMsg: String? = null) : Response{
            return wrapHttpResponse(HttpResponse(responseCode, responseMsg))
        }
    }
}
