package com.android.mcafee.network

class RequestBuilder  private constructor(val method: Method,val url: String) {



    private val requestHeader = hashMapOf<String, String>()

    /**
     * Setting the same key again overwrites the earlier value; the latest call wins.
     */
    fun addRequestHeader(key : String, value : String) : RequestBuilder{
        requestHeader[key] = value
        return this
    }

    fun getBodyBuilder(): RequestBodyBuilder? = this.bodyBuilder

    /**
     * Returns a copy, so callers cannot change this builder's headers through the result.
     */
    fun getRequestHeader(): Map<String, String> = HashMap(requestHeader)

    fun setBodyBuilder(bodyBuilder: RequestBodyBuilder?): RequestBuilder {
        this.bodyBuilder = bodyBuilder
        return this
    }

    private var bodyBuilder: RequestBodyBuilder? = null

    /**
     * -1 Means uninitialized
     * To set the read timeout in millis.
     * @return It returns the custom read timeout in milliseconds from the request builder.
     */
    var readTimeoutInMillis: Long = -1
    /**
     * -1 Means uninitialized
     * Sets the connection time out in milliseconds.
     * @return It returns the custom connection timeout in milliseconds from the request builder.
     */
    var connectionTimeoutInMillis: Long = -1
    companion object Factory{
        fun createBuilder(method: Method, url: String) : RequestBuilder = RequestBuilder(method,url)
    }

}
