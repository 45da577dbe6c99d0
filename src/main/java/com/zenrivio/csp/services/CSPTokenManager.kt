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
 * Fetches CSP security tokens asynchronously. Each request keeps its own listener, body and
 * client, so a second request started before the first completes does not take over the first
 * one's result.
 */
class CSPTokenManager @Inject constructor(
    private val mCspClientBuilder: CspApiClient.Builder,
    private val mExternalDateProvider: ExternalDataProvider,
    private val appStateManager: AppStateManager
) {
    private lateinit var cspApiClient : CspApiClient

    interface OnTokensFetchListener {
        fun onTokensFetched(tokens: HashMap<String, String>)
    }

    /**
     * Read only after a successful connection, so it reflects the clock skew current at that
     * moment, not at the time of the call. A null body selects a GET request.
     */
    private fun buildRequestJson(body: String?): String {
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
     * Every outcome except onStop ends in exactly one onTokensFetched call on the listener of the
     * request. A failed connection delivers an empty map rather than an error.
     */
    private fun connectionListener(listener: OnTokensFetchListener, body: String?) = object : IServiceConnectionListener {
        lateinit var cspApiClient: CspApiClient

        override fun onFailure(connectionResult: ConnectionResult) {
            McLog.d(TAG, "CspApiClient = Failure: ConnectionResult $connectionResult")
            listener.onTokensFetched(HashMap<String, String>())
        }

        override fun onStop(connectionResult: ConnectionResult) {
            McLog.d(TAG, "CspApiClient = onStop: ConnectionResult $connectionResult")
        }

        override fun onSuccess(result: ConnectionResult) {
            var tokens = HashMap<String, String>()
            // Uses the client built by this request, which must have been assigned before
            // connect() triggers this callback.
            val securityTokensResult = CoreAPI.SERVICES.getTokens(cspApiClient, buildRequestJson(body))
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
        val connectionListener = connectionListener(listener, null)
        var tokens = HashMap<String, String>()
        try {
            // A new client is built for each request, and the listener is registered before
            // connect() so no connection event is missed.
            cspApiClient = mCspClientBuilder
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()
            connectionListener.cspApiClient = cspApiClient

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
        val connectionListener = connectionListener(onTokensFetchListener, body)
        var tokens = HashMap<String, String>()
        try {
            cspApiClient = mCspClientBuilder
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()
            connectionListener.cspApiClient = cspApiClient
            cspApiClient.connect()
        } catch (e: CspGeneralException) {
            McLog.d(TAG, "CspGeneralException " + e.message)
            onTokensFetchListener.onTokensFetched(tokens)
        }
    }

    companion object {
        private const val TAG = "CSPTokenManager"
    }
}
