/*
 * Dagger module that assembles the authenticated network stack behind EulaContextApi and
 * constructs EulaContextServiceImpl. The OkHttp client and the Retrofit instance are linked by the
 * "EulaContext" qualifier, so each consumer receives the variant built here rather than other
 * bindings of the same type. The client is built from the shared OkHttp builder with token
 * handling added. Retrofit combines it with the configured EULA URL and Gson, and the API proxy is
 * created once per ActivationScope.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextApi
import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextServiceImpl
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class EulaContextServiceImplModule {

    @Provides
    @Named("EulaContext")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // OkHttp runs the interceptor on every request, but it consults the authenticator only
        // when a response demands authentication, such as a 401.
        val httpClientBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        httpClientBuilder.addInterceptor(accessTokenInterceptor)
        httpClientBuilder.authenticator(accessTokenAuthenticator)
        return httpClientBuilder.build()
    }

    @Provides
    @Named("EulaContext")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("EulaContext") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // Because the API path starts with "/", Retrofit resolves it against the host of
        // getEulaUrl and drops any path in that base URL. Callbacks run on callbackExecutor, where
        // the service notifies its listener.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEulaUrl())
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Scoped, so the Retrofit proxy is created once per ActivationScope component and then reused.
     */
    @ActivationScope
    @Provides
    fun getEulaContextApi(@Named("EulaContext") retrofit: Retrofit): EulaContextApi {
        return retrofit.create(EulaContextApi::class.java)
    }


    /**
     * Unscoped, so each injection builds a new EulaContextServiceImpl; within one component all of
     * them share the scoped API.
     */
    @Provides
    fun provideEulaContextServiceImpl(application: Application,
                              eulaContextApi:EulaContextApi,
                              externalDataProvider: ExternalDataProvider,):EulaContextServiceImpl {
        return EulaContextServiceImpl(application,eulaContextApi,
            externalDataProvider
           )
    }
}
