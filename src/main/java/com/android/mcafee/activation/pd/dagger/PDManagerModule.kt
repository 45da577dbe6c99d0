/*
 * Dagger module that builds PDApi from the Retrofit instance qualified @Named("SMT"), then passes
 * it with the application, ExternalDataProvider and FeatureManager into a PDManagerImpl exposed as
 * PDManager.
 */
package com.android.mcafee.activation.pd.dagger

import android.app.Application
import com.android.mcafee.activation.pd.PDManager
import com.android.mcafee.activation.pd.PDManagerImpl
import com.android.mcafee.activation.pd.cloudservice.PDApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.features.FeatureManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class PDManagerModule {
    @Provides
    fun providePDApi(@Named("SMT") retrofit: Retrofit): PDApi {
        return retrofit.create(PDApi::class.java)
    }

    /**
     * This binding has no scope annotation, so Dagger calls it for every request of PDManager and
     * returns a new PDManagerImpl each time.
     */
    @Provides
    fun providePDManager(
        application: Application,
        service: PDApi,
        externalDataProvider: ExternalDataProvider,
        featureManager: FeatureManager
    ): PDManager {
        return PDManagerImpl(application, service, externalDataProvider, featureManager)
    }
}
