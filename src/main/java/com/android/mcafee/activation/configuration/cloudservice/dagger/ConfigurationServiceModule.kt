/*
 * Builds the remote configuration stack for Dagger. An OkHttpClient with the access token
 * interceptor feeds a Retrofit instance, which yields RemoteConfigApi, and both config managers
 * receive that API. The "RemoteConfig" qualifier links the client, the Retrofit and the API, so
 * other OkHttpClient or Retrofit bindings are not picked up. No method carries a scope annotation,
 * so Dagger runs it again for each injection.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger

import android.app.Application
import com.android.mcafee.activation.configuration.RemoteConfigManager
import com.android.mcafee.activation.configuration.RemoteConfigManagerImpl
import com.android.mcafee.activation.configuration.UpdateConfigManager
import com.android.mcafee.activation.configuration.UpdateConfigManagerImpl
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi
import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ConfigurationServiceModule {

    /**
     * Retrofit turns the annotated RemoteConfigApi interface into a proxy whose calls go through
     * the qualified client.
     */
    @Provides
    fun getRemoteConfigApi(@Named("RemoteConfig") retrofit: Retrofit) : RemoteConfigApi =
        retrofit.create(RemoteConfigApi::class.java)

    @Provides
    fun getRemoteConfigService(application: Application,
                               externalDataProvider: ExternalDataProvider,
                               remoteConfigApi: RemoteConfigApi) : RemoteConfigManager{
        // The same API binding also feeds UpdateConfigManager below. This manager takes
        // ExternalDataProvider, while that one takes the event map converter.
        return RemoteConfigManagerImpl(application, externalDataProvider, remoteConfigApi)
    }

    @Provides
    fun getUpdateConfigService(application: Application,
                               remoteConfigApi: RemoteConfigApi, externalToInternalEventMapConverter: ExternalToInternalEventMapConverter) : UpdateConfigManager {
        return UpdateConfigManagerImpl(application, remoteConfigApi,externalToInternalEventMapConverter)
    }

    @Provides
    @Named("RemoteConfig")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(okHttpConnections: OkHttpConnections, accessTokenInterceptor: AccessTokenInterceptor): OkHttpClient {


        val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val sharedOkHttpClientNewBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        sharedOkHttpClientNewBuilder.addInterceptor(accessTokenInterceptor)
        return sharedOkHttpClientNewBuilder.build()
    }

    @Provides
    @Named("RemoteConfig")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("RemoteConfig") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // The base URL comes from getEulaUrl(). Retrofit throws IllegalArgumentException if that
        // URL has a path not ending in '/'. Async callbacks run on the shared executor.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEulaUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }
}
