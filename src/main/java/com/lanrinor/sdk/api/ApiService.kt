/*
 * Wraps each API endpoint with a name, a URL, a client and a bounded success counter, so endpoints
 * can be ordered by recent reliability. Success and failure calls move the counter one step within
 * -3..3. compareTo sorts higher counters first and breaks ties in a fixed order. Each of the three
 * subclasses builds its client in init from its own URL.
 */
package com.lanrinor.sdk.api

import android.content.Context
import com.lanrinor.sdk.api.ApiConstants.BASE_API
import com.lanrinor.sdk.api.ApiConstants.FR_GATEWAY_API
import com.lanrinor.sdk.api.ApiConstants.US_GATEWAY_API
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.client.Provider
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import java.io.InputStream

/**
 * The private constructor limits subclasses to the nested ones. The counter starts at 0 unless a
 * value is given.
 */
abstract class ApiService private constructor(
    var name: String,
    var url: String,
    private var requestSuccessCounter: Int = 0,
) : Comparable<ApiService> {

    private val maxRequestSuccessCounter = 3
    val minRequestSuccessCounter = -3

    lateinit var polarbearApi: PolarbearApi

    /**
     * Sorts in descending order of counter: with this at 2 and other at -1, counterDiff is -3, so
     * this comes first. On a tie the base API comes before both gateways, and the US gateway comes
     * before the French one. Equal counters never return 0.
     */
    override fun compareTo(other: ApiService): Int {
        val counterDiff = other.requestSuccessCounter - this.requestSuccessCounter
        if (counterDiff != 0) return counterDiff
        // On equal counters the base API comes first, then the US gateway
        return if (this.name == BASE_API || (other.name != BASE_API && this.name == US_GATEWAY_API)) -1 else 1
    }

    fun fetchRequestSuccessCounter(): Int {
        return requestSuccessCounter
    }

    /**
     * Steps down by one but stops at -3, so repeated failures cannot drive a service below that
     * floor.
     */
    fun requestFailed() {
        if (requestSuccessCounter > minRequestSuccessCounter) requestSuccessCounter--
    }

    /**
     * Caps the counter at 3, so a service at the cap needs six failures in a row to reach the
     * floor.
     */
    fun requestSucceeded() {
        if (requestSuccessCounter < maxRequestSuccessCounter) requestSuccessCounter++
    }

    fun resetRequestSuccessCounter() {
        this.requestSuccessCounter = 0
    }

    class BaseApi(
        baseApiUrl: String,
        credential: Credential,
        pinnedHostCertificateSet: PinnedHostCertificateSet,
        certificateInputStream: InputStream?,
        context: Context,
        enableOkHttpRequestLogging: Boolean
    ) : ApiService(name = BASE_API, url = baseApiUrl) {
        init {
            polarbearApi = Provider.api(
                credential,
                url,
                pinnedHostCertificateSet,
                certificateInputStream,
                context,
                enableOkHttpRequestLogging
            )
        }
    }

    class UsGatewayApi(
        credential: Credential,
        pinnedHostCertificateSet: PinnedHostCertificateSet,
        certificateInputStream: InputStream?,
        context: Context,
        enableOkHttpRequestLogging: Boolean
    ) : ApiService(name = US_GATEWAY_API, url = ApiConstants.API_US_GATEWAY_URL) {
        init {
            polarbearApi = Provider.api(
                credential,
                url,
                pinnedHostCertificateSet,
                certificateInputStream,
                context,
                enableOkHttpRequestLogging
            )
        }
    }

    class FrGatewayApi(
        credential: Credential,
        pinnedHostCertificateSet: PinnedHostCertificateSet,
        certificateInputStream: InputStream?,
        context: Context,
        enableOkHttpRequestLogging: Boolean
    ) : ApiService(name = FR_GATEWAY_API, url = ApiConstants.API_FR_GATEWAY_URL) {
        init {
            polarbearApi = Provider.api(
                credential,
                url,
                pinnedHostCertificateSet,
                certificateInputStream,
                context,
                enableOkHttpRequestLogging
            )
        }
    }
}
