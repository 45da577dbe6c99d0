/*
 * Dagger module that builds the network stack for entitlement sync, one piece feeding the next.
 * The "EntitlementEinstein" qualifier ties the pieces together: the authenticated OkHttpClient
 * goes into a Retrofit built on the Einstein base URL, that Retrofit backs the EntitlementApi, and
 * the API is handed to EntitlementManagerImpl with the application and EntitledFeatures. Each
 * provider has no scope annotation, so Dagger calls it again for every injection.
 */
package com.android.mcafee.activation.entitlement.dagger

import android.app.Application
import com.android.mcafee.activation.entitlement.EntitlementManager
import com.android.mcafee.activation.entitlement.EntitlementManagerImpl
import com.android.mcafee.activation.entitlement.cloudservice.EntitlementApi
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.network.okhttp.OkHttpConnections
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
class EntitlementSyncModule {

    @Provides
    @Named("EntitlementEinstein")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(application: Application, okHttpConnections: OkHttpConnections,
                                     accessTokenInterceptor: AccessTokenInterceptor,
                                     authenticator: AccessTokenAuthenticator): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        // Interceptors and the authenticator are added to the builder before build(), because the
        // client is immutable once built.
        val okHttpClientBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // Adding interceptors/authenticator
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        // A network interceptor runs for every request that actually goes to the network,
        // including redirects and retries. The access-token interceptor above is an application
        // interceptor and runs once per call.
        okHttpClientBuilder.addNetworkInterceptor(EinsteinInterceptor(application))
        // OkHttp asks the authenticator for a new request when a response is 401, so a rejected
        // token can be replaced and the call retried.
        okHttpClientBuilder.authenticator(authenticator)
        return okHttpClientBuilder.build()
    }

    @Provides
    @Named("EntitlementEinstein")
    fun provideRetrofit(okHttpConnections: OkHttpConnections, gson: Gson, @Named("EntitlementEinstein") okHttpClient: OkHttpClient,
                        externalDataProvider: ExternalDataProvider): Retrofit {
        // Callbacks from enqueued calls run on the executor from OkHttpConnections, not Retrofit's
        // platform default. Because EntitlementApi uses an absolute path ("/features/..."), any
        // path in the base URL is replaced and only its scheme and host are kept.
        return Retrofit.Builder()
                .callbackExecutor(okHttpConnections.callbackExecutor)
                .baseUrl(externalDataProvider.getEinsteinBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }


    /**
     * Retrofit generates the EntitlementApi implementation at runtime from the interface's
     * annotations.
     */
    @Provides
    fun provideEntitlementApi(@Named("EntitlementEinstein") retrofit: Retrofit): EntitlementApi {
        return retrofit.create(EntitlementApi::class.java)
    }

    @Provides
    fun getEntitlementManager(application: Application,entitlementApi: EntitlementApi,entitledFeatures: EntitledFeatures): EntitlementManager {
        return EntitlementManagerImpl(application,entitlementApi,entitledFeatures)
    }
}
