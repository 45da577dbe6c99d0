package com.android.mcafee.network

/**
 * Interface to delegate network traffic
 */

interface NetworkManager {

    /**
     * Setter API to set the response interpreter.
     */
    fun setResponseInterpretor(responseInterpretor: ResponseInterpretor) : Unit

    /**
     * Method to enqueue a request to network. If the request is not async,
     * it will send the Response as return value else should send the same response on
     * the listener.
     *
     * @param requestBuilder  The RequestBuilder has the details of the request.
     * @param responseListener The response listener for Async Request
     * @return  Returns the Http response received.
     *
     */
    fun enqueue(requestBuilder: RequestBuilder, responseListener: ResponseListener? = null) : Response.HttpResponse

    /**
     * Method to execute a request to network.
     *
     * @param requestBuilder  The RequestBuilder has the details of the request.
     * @return  Returns {@link Response}
     */
    fun execute(requestBuilder: RequestBuilder) : Response
}
