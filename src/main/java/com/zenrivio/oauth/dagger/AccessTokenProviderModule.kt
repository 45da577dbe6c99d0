/*
 * Supplies the access-token interceptor and authenticator, each marked @Singleton so one instance
 * is shared within its component. Both are built on the same AccessTokenFactory and
 * AppStateManager. They carry no qualifier, so unnamed injections of either type receive these.
 */
package com.zenrivio.oauth.dagger

import android.app.Application

import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AccessTokenProviderModule {

    @Provides
    @Singleton
    fun provideAccessTokenInterceptor(
        accessTokenProvider: AccessTokenFactory,
        appStateManager: AppStateManager
    ) =
        AccessTokenInterceptor(accessTokenProvider, appStateManager)

    /**
     * Unlike the interceptor, the authenticator also needs the Application and the LedgerManager.
     */
    @Provides
    @Singleton
    fun provideAccessTokenAuthenticator(
        application: Application,
        appStateManager: AppStateManager,
        ledgerManager: LedgerManager,
        accessTokenProvider: AccessTokenFactory
    ) = AccessTokenAuthenticator(application, appStateManager, ledgerManager, accessTokenProvider)


}
