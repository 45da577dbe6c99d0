package com.android.mcafee.network

/**
 * Implementations supply the raw bytes that are sent as the request body.
 */
interface RequestBodyBuilder {

    /**
     * Converts the request body to byte array.
     *
     * @return Byte array form of the request body.
     */
    fun contentAsByteArray(): ByteArray

}
