/*
 * Provides the Dagger bindings for EULA tracking. It builds an OkHttpClient carrying an
 * access-token interceptor, a Retrofit on that client, the TrackEulaV2ApiService created from it,
 * and TrackEulaManagerImpl. The "TrackEulaRetrofit" qualifier keeps this client and Retrofit apart
 * from unqualified ones. provideTrackEulaManager takes an unqualified OkHttpClient bound
 * elsewhere, while its service argument is built on the named client.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.dagger

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManager
import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManagerImpl
import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaV2ApiService
import com.android.mcafee.activation.eula.cloudservicetrackv2.interceptor.EulaAccessTokenInterceptor
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/***
 * Provider class for TrackEula module components
 */

@Module
@StabilityInferred(parameters = 0)
class TrackEulaManagerModule {

    @Provides
    @Named("TrackEulaRetrofit")
    fun getRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("TrackEulaRetrofit") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider): Retrofit {

        val einsteinUrl = configProvider.getEinsteinUrl()
        // The callback executor is where TrackEulaManagerImpl's callback methods run.
        return Retrofit.Builder()
            .baseUrl(einsteinUrl!!)
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    fun getTrackEulaV2ApiService(@Named("TrackEulaRetrofit") retrofit: Retrofit): TrackEulaV2ApiService {
        return retrofit.create(TrackEulaV2ApiService::class.java)
    }

    @Provides
    @Named("TrackEulaRetrofit")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        eulaAccessTokenInterceptor: EulaAccessTokenInterceptor
    ): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // The interceptor is added only to the builder returned here, so only clients built from
        // it carry eulaAccessTokenInterceptor.
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        builder.addInterceptor(eulaAccessTokenInterceptor)

        return builder.build()
    }


    @Provides
    fun provideTrackEulaManager(
        application: Application,
        service: TrackEulaV2ApiService,
        okHttpClient: OkHttpClient,
        configProvider: ConfigProvider,
        externalDataProvider: ExternalDataProvider,
        appStateManager: AppStateManager,
        moduleStateManager: ModuleStateManager,
        ledgerManager: LedgerManager

    ) : TrackEulaManager{
        // The argument order follows the constructor, where ledgerManager comes before
        // moduleStateManager; this order differs from the parameter list above.
        return TrackEulaManagerImpl(
                application,
                service,
                okHttpClient,
                configProvider,
                externalDataProvider,
                appStateManager,
                ledgerManager,
                moduleStateManager
            )
        }
}
