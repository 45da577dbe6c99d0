/*
 * Wires the EULA token path under the "EulaToken" qualifier, parallel to the Oauth stack but with
 * its own Gson, client and Retrofit. The client adds only EulaTokenInterceptor and sets no
 * authenticator, so OkHttp hands 401 responses straight back instead of retrying. The Retrofit
 * uses the same cloud URL from OauthConfigProvider, and the API proxy is created from it.
 * EulaTokenServiceImpl is provided unscoped, so each injection gets a new instance.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenApi
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenServiceImpl
import com.zenrivio.oauth.interceptor.EulaTokenInterceptor
import com.zenrivio.oauth.providers.OauthConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class EulaTokenServiceImplModule {

    @Provides
    fun provideEulaTokenApi(@Named("EulaToken") retrofit: Retrofit): EulaTokenApi =
        retrofit.create(EulaTokenApi::class.java)

    /**
     * The return type is inferred as the concrete EulaTokenServiceImpl, which
     * EulaTokenServiceModule binds to EulaTokenService.
     */
    @Provides
    fun provideEulaTokenServiceImpl(application: Application,
                                    eulaTokenApi: EulaTokenApi) =
        EulaTokenServiceImpl(application, eulaTokenApi)

    /**
     * The qualifier keeps this Gson apart from the Oauth one, even though both use default
     * settings.
     */
    @Provides
    @Named("EulaToken")
    @JvmName("provideGson\$c2_oauth_release")
    internal fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Named("EulaToken")
    @JvmName("provideOkhttpClient\$c2_oauth_release")
    internal fun provideOkhttpClient(okHttpConnections: OkHttpConnections,
                                     eulaTokenInterceptor: EulaTokenInterceptor): OkHttpClient {
        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        builder.addInterceptor(eulaTokenInterceptor)
        return builder.build()
    }

    @Provides
    @Named("EulaToken")
    fun provideRetrofit(okHttpConnections: OkHttpConnections,
                        @Named("EulaToken") gson: Gson,
                        @Named("EulaToken") okHttpClient: OkHttpClient,
                        oauthConfigProvider: OauthConfigProvider): Retrofit {
        return Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getCloudUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }
}
