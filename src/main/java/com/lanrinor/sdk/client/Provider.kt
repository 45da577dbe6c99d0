/*
 * Builds the SDK's parts: the VPN client, credential stores for the auth token, VPN connection
 * observers and the Retrofit API for the backend. Its one piece of shared state is connectionPool.
 * Each api() call replaces it with the pool of the OkHttp client it just built, and client() hands
 * the current value to every new PolarbearVpnClient. So a client() made before any api() call gets
 * the starting pool, and one made later gets the pool of the most recent api() client.
 */
package com.lanrinor.sdk.client

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys

import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.api.PolarOkHttpClient
import com.lanrinor.sdk.api.PolarbearApi
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import com.lanrinor.sdk.vpnservice.VpnConnection
import com.lanrinor.sdk.vpnservice.VpnObserver
import com.lanrinor.sdk.vpnservice.WGVpnObserver

import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit

import kotlin.text.Regex
import kotlin.text.trimIndent

import okhttp3.ConnectionPool

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provider
 *
 * Entry class for lanrinor sdk framework.
 *
 */
object Provider {

    /**
     * Starting pool keeps zero idle connections with a one-nanosecond keep-alive, so no idle
     * connection is held for reuse until api() swaps in another pool.
     */
    private var connectionPool: ConnectionPool = ConnectionPool(
        0,
        1, TimeUnit.NANOSECONDS
    )

    /**
     * Makes a new PolarbearVpnClient on each call; it shares the provider's current connectionPool
     * rather than getting a pool of its own.
     */
    @JvmStatic
    fun client(
        context: Context,
        manager: VpnConnection,
        prefs: Credential,
        connectionSpec: VpnConnectionSpec,
        partnerIdentifier: String,
        useClientAuthentication: Boolean,
        apiServicePriorityQueue: ApiServicePriorityQueue
    ): VpnClient = PolarbearVpnClient(
        context,
        manager,
        prefs,
        connectionSpec,
        connectionPool,
        partnerIdentifier,
        useClientAuthentication,
        apiServicePriorityQueue
    )

    @JvmStatic
    fun encryptedCredential(context: Context): Credential {
        try {
            val masterKey: MasterKey = MasterKey.Builder(context)
                .setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC)
                .build()
            // Token store is an encrypted preferences file whose keys are encrypted with
            // AES-256-SIV and whose values with AES-256-GCM, under the master key built just
            // above.
            val sharedPreferences: SharedPreferences =
                EncryptedSharedPreferences.create(
                    context,
                    "Encrypted_Prefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )

            return object : Credential {
                override fun get(): String {
                    // A token that was never stored, or a null read, comes back as an empty
                    // string.
                    return sharedPreferences.getString(TOKEN_KEY, "") ?: ""
                }

                override fun set(value: String) {
                    sharedPreferences.edit().putString(TOKEN_KEY, value).apply()
                }

                override fun clear() {
                    // Wipes every entry in the encrypted file, not just TOKEN_KEY; apply() writes
                    // in the background.
                    sharedPreferences.edit().clear().apply()
                }
            }
        } catch (ex: IOException) {
            // Key or file setup failures are logged and rethrown unchecked, so callers get no
            // Credential at all.
            TBLog.e(TAG, ex.message)
            throw RuntimeException(
                """
                Aborting due to catastrophic encryption failure:${ex.message}
                """.trimIndent()
            )
        } catch (ex: GeneralSecurityException) {
            TBLog.e(TAG, ex.message)
            throw RuntimeException(
                """
                Aborting due to catastrophic encryption failure:${ex.message}
                """.trimIndent()
            )
        }
    }

    /**
     * Each call gives its own token store that lives only in this object, starting empty and lost
     * when the object is dropped.
     */
    @JvmStatic
    fun inMemoryCredential(): Credential {
        return object : Credential {
            var authToken: String = ""

            override fun get(): String {
                return authToken
            }

            override fun set(newToken: String) {
                authToken = newToken
            }

            override fun clear() {
                authToken = ""
            }
        }
    }

    @JvmStatic
    fun vpnConnection(context: Context): VpnConnection = VpnObserver(context = context)

    @JvmStatic
    fun wgvpnConnection(context: Context): VpnConnection = WGVpnObserver(context = context)

    fun api(
        credentialHolder: Credential,
        hostname: String,
        certificateSet: PinnedHostCertificateSet?,
        certificateInputStream: InputStream?,
        context: Context,
        enableOkHttpRequestLogging: Boolean
    ): PolarbearApi {
        val hostnameNoProtocol = "^https?://"
            .toRegex()
            .replaceFirst(
                hostname,
                ""
            )
        val cleanedHostnameNoProtocolOrFwdSlash = "/$"
            .toRegex()
            .replace(
                hostnameNoProtocol,
                ""
            )
            .replace(
                "/prod/polarbear",
                ""
            )
        // certificateSet must not be null; the !! throws before any client is built.
        val client = PolarOkHttpClient
            .builder(
                credentialHolder,
                cleanedHostnameNoProtocolOrFwdSlash,
                certificateSet!!,
                certificateInputStream,
                context,
                connectionPool,
                enableOkHttpRequestLogging
            ).build()

        // Keeps the built client's pool so that later client() and api() calls pass it on.
        connectionPool = client.connectionPool

        // Retrofit uses the untrimmed hostname as its base URL.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(hostname)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PolarbearApi::class.java)
    }

    private const val TAG = "Provider"
    private const val TOKEN_KEY = "PolarVpnToken"
}
