/*
 * Decides whether to retry is-data-unlimited failures by delegating to shouldRetryRequest.
 */
package com.lanrinor.sdk.client

internal suspend fun PolarbearVpnClient.isDataUnlimitedShouldRetry(
    thrown: Throwable
) = shouldRetryRequest(thrown)
