/*
 * Authentication uses the client's general request retry rule unchanged.
 */
package com.lanrinor.sdk.client

internal fun PolarbearVpnClient.shouldRetryAuthenticate(e: Throwable) =
    shouldRetryRequest(e)
