/*
 * Picks the AccessTokenProvider that callers should use, based on whether the user is
 * authenticated and by which route. Three providers are built once in the constructor, and all of
 * them share the same AppStateManager and LedgerManager. Each call to getAccessTokenProvider only
 * chooses among these instances, so it can return a different one after ledger or app state
 * changes. A provider kept by a caller does not follow those later changes.
 */
package com.zenrivio.oauth.tokenproviders

import android.app.Application

import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessTokenFactory @Inject constructor(
    val appStateManager: AppStateManager,
    auth0Impl: AuthOManager,
    val refreshTokenService: RefreshTokenService,
    val customClaimsManager: Auth0CustomClaimsManager,
    val ledgerManager: LedgerManager,
    val application: Application,
    val productSettings: ProductSettings
) {

    private val accessTokenProviderImpl: AccessTokenProvider = AccessTokenProviderImpl(
        application,
        appStateManager,
        refreshTokenService,
        ledgerManager
    )

    private val auth0TokenProvider: AccessTokenProvider = AccessTokenProviderAuth0Impl(
        application,
        appStateManager,
        ledgerManager,
        customClaimsManager,
        auth0Impl,
        productSettings
    )

    private val anonymousTokenProvider: AccessTokenProvider =
        AnonymousTokenProvider(application, appStateManager)

    /**
     * For example, with the user_authenticated state present and isAuthenticationThroughAuth0
     * false, this returns the refresh-service provider. Without that state it returns the
     * anonymous provider, whatever the Auth0 flag says.
     */
    fun getAccessTokenProvider(): AccessTokenProvider {
        return if (ledgerManager.isStatePresent("user_authenticated")) {
            if (appStateManager.isAuthenticationThroughAuth0) {
                auth0TokenProvider
            } else {
                accessTokenProviderImpl
            }
        } else {
            anonymousTokenProvider
        }
    }
}
