package com.lanrinor.sdk.security

import android.content.Context
import com.lanrinor.sdk.api.PolarbearSSLSocketFactory
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object CertificateTrustChecker {
    private fun createEmptyKeyStore() : KeyStore {
        try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            return keyStore
        } catch (e : IOException) {
            // Loading with null creates an empty store and reads no stream, so an IOException here
            // is treated as impossible.
            throw AssertionError(e)
        }
    }

    fun buildCertificateCheckingTrustManager(inputStream: InputStream) : X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Every certificate in the stream is read, so a bundle of several PEM or DER certificates
        // pins all of them.
        val certificates = certificateFactory.generateCertificates(inputStream)

        // check that we have at least one certificate
        if (certificates.isEmpty()) {
            throw IllegalArgumentException("expected non-empty set of trusted certificates")
        }

        //Build an empty keystore and add trusted certificates to it
        val keyStoreWithTrustedCertificates = createEmptyKeyStore()

        for (certificate in certificates.withIndex()) {
            // The aliases are the positions 0, 1, 2…, which keeps them unique inside the fresh
            // keystore.
            val certificateAlias = certificate.index.toString()
            keyStoreWithTrustedCertificates.setCertificateEntry(certificateAlias, certificate.value)
        }

        //Initialize with empty passwords for keys since trusted certs are public keys only
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStoreWithTrustedCertificates, null)

        //Initialize the TrustManagerFactory with the keystore

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStoreWithTrustedCertificates)

        val trustManagers = trustManagerFactory.trustManagers
        // Only the first trust manager is used, and it must be the X.509 kind. Anything else fails
        // loudly rather than trusting nothing or everything.
        if(trustManagers.isEmpty() || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:${Arrays.toString(trustManagers)}")
        }

        return trustManagers[0] as X509TrustManager
    }

    /**
     * SSL socket factory to validate that only trusted certificates can be
     * used over ssl. This will check that only the certificates in the given
     * trust manager can be used in the https connection to api.
     */
    fun getSSLSocketFactory(context: Context, trustManager: X509TrustManager) : SSLSocketFactory {
        // TLS 1.2 is requested explicitly. Only the supplied trust manager is installed, so server
        // certificates outside the given set are rejected.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        return PolarbearSSLSocketFactory(sslContext.socketFactory)
    }
}
