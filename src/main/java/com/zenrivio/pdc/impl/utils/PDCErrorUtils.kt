/*
 * Maps HTTP status codes from PDC calls to PDCError subtypes and hands a chosen error to a
 * listener's onFailed callback. Every code yields some PDCError, including the success codes.
 */
package com.zenrivio.pdc.impl.utils

import com.zenrivio.sdk.pdc.PDCCustomerNotExist
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCErrorInDownStreamService
import com.zenrivio.sdk.pdc.PDCInternalServerError
import com.zenrivio.sdk.pdc.PDCInvalidRequest
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCOtherError
import com.zenrivio.sdk.pdc.PDCSuccess
import com.zenrivio.sdk.pdc.PDCSuccessNoContent

import java.net.HttpURLConnection

/**
 * Error class util
 */

internal object PDCErrorUtils {

    /**
     * 200 and 204 map to success types and drop message and t. Any unlisted code, such as 401,
     * becomes PDCOtherError carrying "401" as its code text.
     */
    fun getPDCError(code: Int, message: String, t: Throwable? = null): PDCError {
        return when (code) {
            HttpURLConnection.HTTP_OK -> PDCSuccess()
            HttpURLConnection.HTTP_NO_CONTENT -> PDCSuccessNoContent()
            HttpURLConnection.HTTP_BAD_REQUEST -> PDCInvalidRequest(message, t)
            HttpURLConnection.HTTP_NOT_FOUND -> PDCCustomerNotExist(message, t)
            // HTTP 424 Failed Dependency
            424 -> PDCErrorInDownStreamService(message, t)
            HttpURLConnection.HTTP_INTERNAL_ERROR -> PDCInternalServerError(message, t)
            else -> PDCOtherError(code.toString(), message, t)
        }
    }

    /**
     * Forwards to onFailed without checking whether pdcError is a success type.
     */
    fun notifyFailure(listener: PDCManager.PDCListener, pdcError: PDCError) {
        listener.onFailed(pdcError)
    }
}
