/*
 * Dagger module wiring the network stack for fetching the card detail list. Retrofit is built from
 * the injected Gson, an OkHttpClient and a base URL from ConfigProvider. Its GetCardDetailListApi
 * proxy is then handed, along with the Application and ExternalDataProvider, to
 * GetCardDetailListServiceImplV2. Only the API and the service are kept per NGMMessagingScope.
 * Gson, the client and Retrofit are unscoped, so they are built again whenever they are injected.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.ngm.dagger.NGMMessagingScope
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListApi
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListServiceImplV2
import com.android.mcafee.ngm.msging.providers.ConfigProvider
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GetCardDetailLinkServiceImplModule {

    @NGMMessagingScope
    @Provides
    fun getCardDetailListApi(retrofit: Retrofit): GetCardDetailListApi {
        // Retrofit generates the implementation from the interface's annotations, and the scope
        // lets callers within the messaging scope share one instance.
        return retrofit.create(GetCardDetailListApi::class.java)
    }

    @NGMMessagingScope
    @Provides
    fun getCardDetailListService(
        application: Application,
        serviceApi: GetCardDetailListApi,
        externalDataProvider: ExternalDataProvider
    ): GetCardDetailListService {
        // Callers receive the V2 implementation behind the GetCardDetailListService interface.
        return GetCardDetailListServiceImplV2(application, serviceApi, externalDataProvider)
    }

    @Provides
    fun provideJSon(): Gson {
        // Default Gson settings with no custom adapters; this same instance drives Retrofit's
        // converter.
        val gson = GsonBuilder()
                .create()
        return gson
    }

    @Provides
    fun provideOkHttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // OkHttp runs the interceptor on every request and calls the authenticator when a response
        // demands authentication, for example a 401.
        builder.addInterceptor(accessTokenInterceptor)
        builder.authenticator(accessTokenAuthenticator)
        return builder.build()
    }

    @Provides
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // The base URL is read from ConfigProvider when Retrofit is built, Gson parses the
        // responses, and callbacks run on the connections' callback executor.
        val retrofit = Retrofit.Builder()
                .baseUrl(configProvider.getGetCardDetailListBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(okHttpConnections.callbackExecutor)
                .client(okHttpClient)
                .build()
        return retrofit
    }
}
