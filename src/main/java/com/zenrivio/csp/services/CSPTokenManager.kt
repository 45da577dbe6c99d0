package com.zenrivio.csp.services

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.api.exception.CspGeneralException
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.result.SecurityTokensResult
import com.zenrivio.csp.data.ExternalDataProvider
import javax.inject.Inject
import org.json.JSONObject

/**
 * Fetches CSP security tokens asynchronously. Each request stores its listener and body in shared
 * fields, so a second request started before the first completes overwrites them and both results
 * go to the latest listener.
 */
class CSPTokenManager @Inject constructor(
    private val mCspClientBuilder: CspApiClient.Builder,
    private val mExternalDateProvider: ExternalDataProvider,
    private val appStateManager: AppStateManager
) {
    private lateinit var cspApiClient : CspApiClient

    private lateinit var listener: OnTokensFetchListener
    /**
     * Null selects a GET request. Set by getTokensForPostAsync and cleared by
     * getTokensForGETAsync.
     */
    private var body: String? = null

    interface OnTokensFetchListener {
        fun onTokensFetched(tokens: HashMap<String, String>)
    }

    /**
     * Read only after a successful connection, so it reflects the body and clock skew current at
     * that moment, not at the time of the call.
     */
    private fun buildRequestJson(): String {
        val request = JSONObject()
        if (body == null) {
            request.put("method", "GET")
        } else {
            request.put("method", "POST")
            request.put("body", body)
        }
        request.put("appkey", mExternalDateProvider.getCSPAppKey())
        request.put("sharedkey", mExternalDateProvider.getCSPSharedKey())
        request.put("security_version", "V2")
        request.put("security_type", "1")
        request.put("clock_skew", appStateManager.clockSkewTime)
        return request.toString()
    }

    /**
     * Every outcome except onStop ends in exactly one onTokensFetched call. A failed connection
     * delivers an empty map rather than an error.
     */
    private val connectionListener = object : IServiceConnectionListener {
        override fun onFailure(connectionResult: ConnectionResult) {
            McLog.d(TAG, "CspApiClient = Failure: ConnectionResult $connectionResult")
            listener.onTokensFetched(HashMap<String, String>())
        }

        override fun onStop(connectionResult: ConnectionResult) {
            McLog.d(TAG, "CspApiClient = onStop: ConnectionResult $connectionResult")
        }

        override fun onSuccess(result: ConnectionResult) {
            var tokens = HashMap<String, String>()
            // Uses the client built by the most recent request, which must have been assigned
            // before connect() triggers this callback.
            val securityTokensResult = CoreAPI.SERVICES.getTokens(cspApiClient, buildRequestJson())
            securityTokensResult.setResultCallback(IResultCallback<SecurityTokensResult> { securityTokenResult ->
                handleTokensResult(tokens, securityTokenResult)
            })
        }

        /**
         * Handles the result of fetching security tokens.
         *
         * @param tokens A HashMap to store the fetched tokens.
         * @param securityTokenResult The result containing the fetched tokens.
         */
        private fun handleTokensResult(
            tokens: HashMap<String, String>,
            securityTokenResult: SecurityTokensResult
        ) {
            // Check if the token fetch was successful
            if (securityTokenResult.status.isSuccess) {
                // Iterate through the fetched tokens and store them in the tokens map
                for (token in securityTokenResult.tokens) {
                    tokens[token.key] = token.value
                }
                // Log the success and the number of tokens fetched
                McLog.d(TAG, "CSP Tokens Success: Tokens size=" + tokens.size)
            } else {
                // Log an error if the token fetch failed
                McLog.e(TAG, "CSP token fetch failed")
            }
            // Called on both success and failure, so an empty map is the only signal of a failed
            // fetch.
            listener.onTokensFetched(tokens)
        }
    }

    fun getTokensForGETAsync(listener: OnTokensFetchListener) {
        this.listener = listener
        this.body = null
        var tokens = HashMap<String, String>()
        try {
            // A new client is built for each request, and the listener is registered before
            // connect() so no connection event is missed.
            cspApiClient = mCspClientBuilder
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()

            cspApiClient.connect()

        } catch (e: CspGeneralException) {
            McLog.d(TAG, "CspGeneralException " + e.message)
            // Builder or connect errors are reported through the same listener as an empty map,
            // and no exception reaches the caller.
            listener.onTokensFetched(tokens)
        }
    }

    fun getTokensForPostAsync(
        body: String,
        onTokensFetchListener: OnTokensFetchListener
    ) {
        this.listener = onTokensFetchListener
        // Stays set after this call until a GET fetch clears it.
        this.body = body
        var tokens = HashMap<String, String>()
        try {
            cspApiClient = mCspClientBuilder
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()
            cspApiClient.connect()
        } catch (e: CspGeneralException) {
            McLog.d(TAG, "CspGeneralException " + e.message)
            listener.onTokensFetched(tokens)
        }
    }

    companion object {
        private const val TAG = "CSPTokenManager"
    }
}
