/*
 * Builds the OkHttpClient.Builder used for API calls. It first checks that the target hostname has
 * at least two pins, then adds certificate pinning, the allow-list hostname verifier,
 * PolarbearInterceptor, disabled redirects, fixed timeouts and optional logging. When a
 * certificate stream is given, it also installs a custom trust manager. The builder is returned
 * unbuilt, so callers can adjust it before build().
 */
package com.lanrinor.sdk.api

import android.content.Context
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.security.CertificateTrustChecker
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Create a builtOkHttpClient with the appropriate pins, interceptors and logging for the given holder and hostname.
 */
object PolarOkHttpClient {

    private const val SERVICE_TIMEOUT_SECONDS = 30L

    /**
     * Pins are grouped per host; empty pin strings are skipped, and a host whose set is null or
     * empty adds nothing.
     */
    private fun buildCertificatePinner(certs: Map<String, Set<String>>): CertificatePinner {
        val pinnerBuilder = CertificatePinner.Builder()
        for (host in certs.keys) {
            val pins = certs[host] ?: emptySet()
            for (pin in pins) {
                if (pin.isNotEmpty()) {
                    pinnerBuilder.add(host, pin)
                }
            }
        }
        return pinnerBuilder.build()
    }

    /**
     * @param hostname Must be a static hostname.
     */
    @JvmStatic
    fun builder(holder: Credential, hostname: String, certificateSet: PinnedHostCertificateSet, certificateInputStream: InputStream?, context: Context, connectionPool: ConnectionPool, enableOkHttpRequestLogging: Boolean) : OkHttpClient.Builder {
        // The hostname needs a pin and at least one backup pin
        if (certificateSet.getPinCount(hostname) < 2)
            // require(false) always throws IllegalArgumentException, so a hostname with zero or
            // one pin stops construction here.
            require(false) { "Certificate set must contain hostname (or a superseding wildcard if hostname is of form x.y.z) and at least one backup pin." }

        // The verifier's allow-list is the same set of hosts that receives pins.
        val polarHostnameVerifier = PolarHostnameVerifier(OkHostnameVerifier, certificateSet.getCertificateSet().keys)

        // Security settings, interceptors
        val builder = OkHttpClient.Builder()
            .certificatePinner(buildCertificatePinner(certificateSet.getCertificateSet()))
            .hostnameVerifier(polarHostnameVerifier)
            .followRedirects(false)
            .followSslRedirects(false)
            .retryOnConnectionFailure(true)
            .connectionPool(connectionPool)
            .addInterceptor(PolarbearInterceptor(holder, context))

        // Timeouts
        builder.connectTimeout(SERVICE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(SERVICE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(SERVICE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .pingInterval(1, TimeUnit.SECONDS)

        if (enableOkHttpRequestLogging) {
            // Add logging.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            // Added after PolarbearInterceptor, so it runs inside it: it logs the request that
            // interceptor rewrote and sees error responses before they are turned into exceptions;
            // BASIC records only request and response lines.
            builder.addInterceptor(loggingInterceptor)
        }

        if (null != certificateInputStream) {
            try {
                // The same trust manager goes to both the socket factory and OkHttp, which uses it
                // to clean certificate chains.
                val trustManager = CertificateTrustChecker.buildCertificateCheckingTrustManager(
                    certificateInputStream
                )
                builder.sslSocketFactory(
                    CertificateTrustChecker.getSSLSocketFactory(
                        context,
                        trustManager
                    ), trustManager
                )
            } catch (e: GeneralSecurityException) {
                // Certificate parsing or key-store errors surface as an unchecked RuntimeException
                // wrapping the original cause.
                throw RuntimeException(e)
            }
        }
        return builder
    }
}
