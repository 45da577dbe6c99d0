/*
 * Builds the "bureau" Retrofit stack that fetches bureau reports as plain strings. A scoped
 * Retrofit builder is combined with an OkHttp builder from the shared connections and a base URL
 * from the external dependency provider. The resulting Retrofit creates the BureauAPI. Every
 * binding except BureauAPI carries the "bureau" name, so none of them clash with other Retrofit or
 * OkHttp bindings in the graph.
 */
package com.zenrivio.creditmonitoring.dagger

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.cloudservice.BureauAPI
import com.zenrivio.creditmonitoring.provider.ExternalDependencyProvider
import com.zenrivio.creditmonitoring.provider.ExternalDependencyProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class BureauModule {

    @CMScope
    @Provides
    @Named("bureau")
    fun provideRetrofitBuilder(okHttpConnections: OkHttpConnections): Retrofit.Builder {
        // Callbacks run on the shared connections' executor, and the scalars converter turns
        // response bodies into String, matching BureauAPI's Call<String>.
        return Retrofit.Builder().callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(ScalarsConverterFactory.create())
    }

    @Provides
    @Named("bureau")
    @JvmName("provideOkHttpClientBuilder\$d3_credit_monitoring_release")
    internal fun provideOkHttpClientBuilder(okHttpConnections: OkHttpConnections): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        return okHttpConnections.getSharedOkHttpClientNewBuilder()
    }

    @Provides
    @Named("bureau")
    fun provideRetrofit(@Named("bureau") retrofitBuilder: Retrofit.Builder,
                                 @Named("bureau") okHttpClientBuilder: OkHttpClient.Builder,
                                 @Named("bureau") externalDependencyProvider: ExternalDependencyProvider): Retrofit {

        // Only the base URL comes from the provider; because BureauAPI takes a @Url, an absolute
        // URL passed there replaces this base entirely.
        return retrofitBuilder
            .baseUrl(externalDependencyProvider.getEinsteinBaseUrl())
            .client(okHttpClientBuilder.build())
            .build()
    }


    @CMScope
    @Provides
    fun getBureauApi(@Named("bureau") retrofit: Retrofit): BureauAPI {
        return retrofit.create(BureauAPI::class.java)
    }

    @CMScope
    @Provides
    @Named("bureau")
    fun getExternalDependencyProvider(appStateManager: AppStateManager,
                                      configManager: ConfigManager, userInfoProvider: UserInfoProvider): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager,configManager, userInfoProvider)
    }


}
