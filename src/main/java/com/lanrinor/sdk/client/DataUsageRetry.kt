/*
 * Data-usage retries follow the client's general shouldRetryRequest decision unchanged.
 */
package com.lanrinor.sdk.client

internal fun PolarbearVpnClient.shouldRetryDataUsage(e: Throwable): Boolean {
    return shouldRetryRequest(e)
}
