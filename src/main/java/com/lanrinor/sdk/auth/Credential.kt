package com.lanrinor.sdk.auth

/**
 * Holder of the API/VPN token: read, replaced and cleared by the client, the API interceptor and
 * the user-info flow.
 */
interface Credential {
    fun get(): String

    fun set(value: String)

    fun clear()
}
