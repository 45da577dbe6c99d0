/*
 * Decides whether to retry plan change failures by delegating to shouldRetryRequest.
 */
package com.lanrinor.sdk.client

internal suspend fun PolarbearVpnClient.planChangeShouldRetry(
    thrown: Throwable
) = shouldRetryRequest(thrown)
