/*
 * Dagger module that builds the EULA link network stack. Gson and the OkHttpClient feed
 * provideRetrofit, which targets the EULA URL from ConfigProvider. That Retrofit creates
 * EulaLinkApi, which goes with the Application into EulaGetLinkServiceImpl. Only the API and the
 * implementation carry ActivationScope; Gson, the client and Retrofit are unscoped, so Dagger
 * builds them again on each request for them.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkServiceImpl
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaLinkApi
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class EulaGetLinkServiceImplModule {

    @ActivationScope
    @Provides
    fun getEulaLinkApi(retrofit: Retrofit): EulaLinkApi {
        // Retrofit returns a generated proxy that turns each annotated EulaLinkApi method into an
        // HTTP call.
        return retrofit.create(EulaLinkApi::class.java)
    }

    @ActivationScope
    @Provides
    fun getEulaLinkServiceImpl(application: Application, eulaLinkApi: EulaLinkApi): EulaGetLinkServiceImpl {
        return EulaGetLinkServiceImpl(application, eulaLinkApi)
    }

    @Provides
    @JvmName("provideGson\$d3_activation_release")
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(okHttpConnections: OkHttpConnections): OkHttpClient {
        // The logging interceptor is configured but not attached to the client
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        return okHttpConnections.getSharedOkHttpClientNewBuilder()
                .build()
    }

    @Provides
    fun provideRetrofit(okHttpConnections: OkHttpConnections,
                        gson: Gson,
                        okHttpClient: OkHttpClient,
                        configProvider: ConfigProvider): Retrofit {
        // Callbacks from enqueued calls run on the shared executor. Retrofit rejects a base URL
        // whose path does not end in a slash by throwing IllegalArgumentException.
        return Retrofit.Builder()
                .callbackExecutor(okHttpConnections.callbackExecutor)
                .baseUrl(configProvider.getEulaUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }
}
