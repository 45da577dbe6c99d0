/*
 * Adds a host allow-list on top of OkHttp's standard hostname check: a peer passes only if
 * OkHostnameVerifier accepts its certificate for the name and the name also matches one of
 * matchingHostNames, either exactly or after being rewritten into a wildcard form.
 */
package com.lanrinor.sdk.api

import com.lanrinor.sdk.client.TBLog
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Verifies a hostname with OkHttp's verifier and also requires it to match one of the given hostnames,
 * directly or through a wildcard candidate.
 */
internal class PolarHostnameVerifier constructor(private val okHostnameVerifier: OkHostnameVerifier, private val matchingHostNames: Set<String>) : HostnameVerifier {

    /**
     * True if any configured name matches; an empty set rejects every host.
     */
    private fun matchesAnyHostName(hostNameToVerify: String) = matchingHostNames.any { hostname -> hostNamesEqual(hostNameToVerify, hostname) || matchesWildcardCandidate(hostNameToVerify, hostname) }

    private fun hostNamesEqual(hostNameToVerify: String, candidate: String) : Boolean = hostNameToVerify.trimEnd(*charArrayOf()) == candidate.trimEnd(*charArrayOf())

    private fun toWildcardHostname(hostname: String): String = WILDCARD_START_PATTERN.toRegex().replaceFirst(hostname, "*\\.")

    private fun matchesWildcardCandidate(hostname: String, wildcardCandidate: String): Boolean {
        // Only names with three or more dot-separated labels are tried as wildcards, so a.b.c
        // qualifies but b.c does not.
        val hostNameSplit = hostname.split(".")
        return hostNameSplit.size > 2 && hostNamesEqual(toWildcardHostname(hostname), wildcardCandidate)
    }

    override fun verify(hostNameToVerify: String, session: SSLSession): Boolean {
        // OkHttp's check runs first and short-circuits, so the allow-list is consulted only for
        // names the certificate covers.
        val result = okHostnameVerifier.verify(hostNameToVerify, session) && matchesAnyHostName(hostNameToVerify)
        if (!result) {
            TBLog.e(TAG, "Could not verify hostname $hostNameToVerify")
        }
        return result
    }

    companion object {
        private const val TAG = "PolarHostnameVerifier"
        private const val WILDCARD_START_PATTERN = ""
    }
}
