/*
 * Declares a blocking exchange of an access and refresh token pair for a fresh pair and its
 * properties.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import com.android.mcafee.storage.AppStateManager

interface RefreshTokenService {
    fun getRefreshTokenSync(accessToken: String, refreshToken: String, resolveProvisionTransition: Boolean): RefreshToken

    /**
     * Empty tokens mean the exchange produced no new pair.
     */
    data class RefreshToken(val accessToken: String,
                            val refreshToken: String,
                            val expired: Boolean,
                            val tokenProperties: AppStateManager.TokenProperties?)
}
