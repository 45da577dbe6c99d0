/*
 * Dagger module that builds the initialize stack: a Retrofit InitializeApi from the instance
 * qualified "NoAuthSecMgmtUrl", and an InitializeManagerImpl wired with that API, the Application
 * and an ExternalDataProvider.
 */
package com.android.mcafee.activation.initialize.dagger

import android.app.Application
import com.android.mcafee.activation.initialize.InitializeManager
import com.android.mcafee.activation.initialize.InitializeManagerImpl
import com.android.mcafee.activation.initialize.cloudservice.InitializeApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class InitializeManagerModule {

    /**
     * Unscoped, so every injection creates a new proxy.
     */
    @Provides
    fun getInitializeApi(
        @Named("NoAuthSecMgmtUrl") retrofit: Retrofit
    ): InitializeApi {
        return retrofit.create(InitializeApi::class.java)
    }

    /**
     * Unscoped, so each injection point receives its own new manager.
     */
    @Provides
    fun getInitializeManager(
        application: Application,
        service: InitializeApi, externalDataProvider: ExternalDataProvider
    ): InitializeManager {
        return InitializeManagerImpl(application, service, externalDataProvider)
    }
}
