package com.zenrivio.oauth.tokenproviders

/**
 * Callers should obtain an instance from AccessTokenFactory rather than picking an implementation.
 */
interface AccessTokenProvider {
    /**
     * Returns access token.
     * Access token gets refreshed automatically if it is expired and refreshToken = true
     * @param refreshToken if this is true then token gets refreshed automatically if required. if this is false then its assumed that refreshToken will be handled by caller
     * */
    fun token(refreshToken: Boolean = true): String?
    fun isRefreshingTokenAutoManaged(): Boolean = false
    /**
     * Returns the new access token, or null or empty when refreshing fails, depending on the
     * implementation.
     */
    fun refreshToken(
        resolveProvisionTransition: Boolean = false
    ): String?
}
