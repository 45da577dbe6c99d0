package com.android.mcafee.activation.servicediscovery

/**
 * ServiceDiscoveryManager is used make api call to retrieve services url from cloud
 */
interface ServiceDiscoveryManager {

    companion object {
        /**
         * Event id that SyncServiceDiscoveryWithHeadersAction matches before using the token data;
         * it must stay equal on both sides.
         */
        const val CSP_SECURITY_TOKEN_FETCH_ID = "CSPSecurityTokenForServiceDiscovery"
    }

    /**
     * Make an api call to get services url list
     */
    fun syncServiceUrl()

    /**
     * Make an api call to get services url list
     * Having the security header parameters
     */
    fun syncServiceUrl(securityHeader: Map<String, String>)

}
