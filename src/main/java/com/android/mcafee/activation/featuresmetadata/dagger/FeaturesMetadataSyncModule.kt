/*
 * Wires the feature-metadata sync objects for Dagger, chaining them through the
 * "FeatureMetadataEinstein" qualifier. The qualified OkHttpClient carries the access-token
 * interceptor, EinsteinInterceptor and the authenticator, and feeds the qualified Retrofit. That
 * Retrofit turns FeatureMetaDataApi into a callable service, which is handed with the Application
 * and AppStateManager to FeaturesMetaDataManagerImpl. The qualifier sits on both the client
 * parameter and the Retrofit parameter, and that is what makes each step pick up the instance
 * built here.
 */
package com.android.mcafee.activation.featuresmetadata.dagger

import android.app.Application

import com.android.mcafee.activation.featuresmetadata.FeaturesMetaDataManager
import com.android.mcafee.activation.featuresmetadata.FeaturesMetaDataManagerImpl
import com.android.mcafee.activation.featuresmetadata.cloudservice.FeatureMetaDataApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class FeaturesMetadataSyncModule {

    @Provides
    fun getFeatureMetaDataManager(application: Application,
                                  featureMetaDataApi: FeatureMetaDataApi,
                                  appStateManager: AppStateManager): FeaturesMetaDataManager {
        // No scope annotation is present, so each injection of FeaturesMetaDataManager gets a
        // newly built FeaturesMetaDataManagerImpl.
        return FeaturesMetaDataManagerImpl(application,featureMetaDataApi,appStateManager)
    }

    @Provides
    fun provideFeatureMetaDataApi(@Named("FeatureMetadataEinstein") retrofit: Retrofit): FeatureMetaDataApi{
        // Retrofit builds a proxy implementation of the interface whose calls use the qualified
        // Retrofit's base URL, converter and client.
        return retrofit.create(FeatureMetaDataApi::class.java)
    }

    @Provides
    @Named("FeatureMetadataEinstein")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("FeatureMetadataEinstein") okHttpClient: OkHttpClient,
        externalDataProvider: ExternalDataProvider
    ): Retrofit {
        // Callbacks from enqueued calls run on okHttpConnections.callbackExecutor, and bodies are
        // converted with the injected Gson. The endpoint path in FeatureMetaDataApi starts with a
        // slash, so Retrofit resolves it from the host root: any path segment in the Einstein base
        // URL is dropped and the request goes to /features/v1/metadata on that host.
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .baseUrl(externalDataProvider.getEinsteinBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("FeatureMetadataEinstein")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(application: Application,
                                     okHttpConnections: OkHttpConnections,
                                     accessTokenInterceptor: AccessTokenInterceptor,
                                     authenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Starts from the builder that OkHttpConnections returns, so whatever that builder already
        // carries stays on this client, and only the additions below are specific to it.
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // As an application interceptor this runs once per call and before EinsteinInterceptor,
        // which as a network interceptor runs for each network request, including redirects and
        // retries.
        builder.addInterceptor(accessTokenInterceptor)
        builder.addNetworkInterceptor(EinsteinInterceptor(application))
        // OkHttp consults the authenticator when a response comes back 401, letting it return a
        // retried request or null to give up.
        builder.authenticator(authenticator)
        return builder.build()
    }


}
