/*
 * Supplies the Dagger bindings for EULA tracking. A Retrofit instance named EulaAccessToken,
 * backed by an OkHttp client derived from the shared one with an access-token interceptor, creates
 * EulaTrackApi. TrackEulaImpl then receives that API along with its other dependencies. The Named
 * qualifier keeps this client and this Retrofit apart from unqualified ones elsewhere in the
 * graph.
 */
package com.android.mcafee.activation.eula.cloudservicetrack.dagger

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.eula.cloudservicetrack.EulaTrackApi
import com.android.mcafee.activation.eula.cloudservicetrack.TrackEulaImpl
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.oauth.interceptor.EulaAccessTokenInterceptor

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class TrackEulaServiceImplModule {

    /**
     * Scoped to ActivationScope, so one API proxy is created per component of that scope; the
     * other providers here are unscoped and run on every injection.
     */
    @ActivationScope
    @Provides
    fun getEulaTrackApi(@Named("EulaAccessToken") retrofit: Retrofit): EulaTrackApi =
            retrofit.create(EulaTrackApi::class.java)

    @Provides
    fun getTrackEulaServiceImpl(
            application: Application,
            eulaTrackApi: EulaTrackApi,
            externalDataProvider: ExternalDataProvider,
            moduleStateManager: ModuleStateManager
            ): TrackEulaImpl =
            TrackEulaImpl(application, eulaTrackApi, externalDataProvider, moduleStateManager)

    @Provides
    @Named("EulaAccessToken")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        eulaAccessTokenInterceptor: EulaAccessTokenInterceptor
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Starts from a new builder of the shared client, so the added interceptor affects only
        // this client; every EULA call passes through the token interceptor.
        return okHttpConnections.getSharedOkHttpClientNewBuilder().also {
            it.addInterceptor(eulaAccessTokenInterceptor)
        }.build()
    }

    @Provides
    @Named("EulaAccessToken")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("EulaAccessToken") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit = Retrofit.Builder()
        .callbackExecutor(okHttpConnections.callbackExecutor)
        .baseUrl(configProvider.getEulaUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient).build()
}
