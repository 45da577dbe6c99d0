/*
 * Dagger module that binds the AuthStrategyManager interface to AuthStrategyManagerImpl, passing
 * along six dependencies taken from the graph.
 */
package com.android.mcafee.activation.authstrategy.dagger

import android.app.Application
import com.android.mcafee.activation.authstrategy.AuthStrategyManagerImpl
import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyManager
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.auth0.AuthOManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
class AuthStrategyManagerModule {

    /**
     * This method has no scope annotation, so Dagger calls it on each request and every consumer
     * gets a fresh AuthStrategyManagerImpl.
     */
    @Provides
    fun provideAuthStrategyManager(
        application: Application,
        okHttpConnections: OkHttpConnections,
        @Named("SMT") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider,
        authOManager: AuthOManager,
        appStateManager: AppStateManager
    ): AuthStrategyManager {
        // Arguments go in the constructor's order, and the @Named("SMT") qualifier picks which
        // OkHttpClient binding is used.
        return AuthStrategyManagerImpl(
            application,
            okHttpConnections,
            okHttpClient,
            configProvider,
            authOManager,
            appStateManager
        )
    }
}
