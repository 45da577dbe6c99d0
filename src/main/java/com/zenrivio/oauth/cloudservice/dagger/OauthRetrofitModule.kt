/*
 * Builds the Retrofit stack qualified "Oauth" in three steps. A default Gson is created. An OkHttp
 * client is built from the shared client builder with access-token handling added. A Retrofit
 * instance is bound to the cloud URL from OauthConfigProvider. Each provider consumes the
 * "Oauth"-named output of the one before, so the qualifier must match on both sides.
 */
package com.zenrivio.oauth.cloudservice.dagger

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.providers.OauthConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class OauthRetrofitModule {

    @Provides
    @Named("Oauth")
    @JvmName("provideGson\$c2_oauth_release")
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Named("Oauth")
    @JvmName("provideOkhttpClient\$c2_oauth_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator): OkHttpClient {
        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        builder.addInterceptor(accessTokenInterceptor)
        // The interceptor runs on every outgoing request. OkHttp calls the authenticator only
        // after a 401 response, and it may return a retry request or null to give up.
        builder.authenticator(accessTokenAuthenticator)
        return builder.build()
    }

    @Provides
    @Named("Oauth")
    fun provideRetrofit(okHttpConnections: OkHttpConnections,
                        @Named("Oauth") gson: Gson,
                        @Named("Oauth") okHttpClient: OkHttpClient,
                        oauthConfigProvider: OauthConfigProvider): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/"; async callbacks run on the
        // shared callback executor.
        return Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getCloudUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }
}
