package com.lanrinor.sdk.client

// Retry predicate for the user info request
internal fun PolarbearVpnClient.isRetryableUserError(e: Throwable) = shouldRetryRequest(e)
