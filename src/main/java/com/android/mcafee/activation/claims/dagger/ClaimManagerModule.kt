/*
 * Dagger module that provides a Retrofit-generated ClaimsApi built from the Retrofit instance
 * named "SMT", then combines it with the Application and ExternalDataProvider into a
 * ClaimsManagerImpl, which is what callers get when they ask for ClaimsManager.
 */
package com.android.mcafee.activation.claims.dagger

import android.app.Application
import com.android.mcafee.activation.claims.ClaimsManager
import com.android.mcafee.activation.claims.ClaimsManagerImpl
import com.android.mcafee.activation.claims.cloudservice.ClaimsApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class ClaimManagerModule {

    @Provides
    fun provideClaimApi(@Named("SMT") retrofit: Retrofit): ClaimsApi {
        // Retrofit builds the implementation from ClaimsApi's annotations, so the base URL and
        // client come from the "SMT" instance.
        return retrofit.create(ClaimsApi::class.java)
    }

    @Provides
    fun provideClaimManager(
        application: Application,
        service: ClaimsApi,
        externalDataProvider: ExternalDataProvider
    ): ClaimsManager {
        return ClaimsManagerImpl(
            application, service,
            externalDataProvider
        )
    }
}
