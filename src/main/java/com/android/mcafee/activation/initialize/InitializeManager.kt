/*
 * Contract for starting initialization and for resuming it once CSP security token headers arrive.
 */
package com.android.mcafee.activation.initialize

interface InitializeManager {

    companion object {
        const val CSP_SECURITY_TOKEN_FETCH_ID = "CSPSecurityTokenForOBInitialize"
    }

    fun initialize()
    fun onCSPSecurityTokenReceived(headerMap: Map<String, String>)
}
