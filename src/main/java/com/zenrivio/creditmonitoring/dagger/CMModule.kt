/*
 * Builds the credit monitoring object graph: two coroutine scopes, the repository, and the
 * Retrofit service stack behind it. The HTTP setup flows from provideOkHttpClientBuilder, which
 * starts from a builder obtained from OkHttpConnections and adds a network interceptor, into
 * provideOkHttpClient, which adds the access token interceptor and authenticator. From there it
 * passes to provideRetrofit, which joins that client with the Gson-configured builder and the base
 * URL from the dependency provider, and finally to getCreditMonitoringApi. CMScope-annotated
 * providers yield one instance per scoped component, while the unannotated ones run again on every
 * request.
 */
package com.zenrivio.creditmonitoring.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.CMRepositoryImpl
import com.zenrivio.creditmonitoring.cloudservice.BureauAPI
import com.zenrivio.creditmonitoring.cloudservice.CreditMonitoringApi
import com.zenrivio.creditmonitoring.provider.ExternalDependencyProvider
import com.zenrivio.creditmonitoring.provider.ExternalDependencyProviderImpl
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger Module for Credit Monitoring
 */
@Module
class CMModule {

    @CMScope
    @Provides
    @Named("credit_monitoring")
    fun coroutineScope(): CoroutineScope {
        // SupervisorJob means one failed child coroutine does not cancel its siblings or the
        // scope; the IO dispatcher suits blocking calls.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @CMScope
    @Provides
    @Named("credit_monitoring_Default")
    fun coroutineScopeDefault(): CoroutineScope {
        // This Default-dispatcher scope, not the IO one, is the one handed to the repository
        // below.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @CMScope
    @Provides
    fun getCMRepository(
        application: Application,
        appStateManager: AppStateManager,
        userInfoProvider: UserInfoProvider,
        creditMonitoringApi: CreditMonitoringApi,
        bureauAPI: BureauAPI,
        @Named("credit_monitoring_Default") scope: CoroutineScope
    ): CMRepository {
        return CMRepositoryImpl(
            application,
            appStateManager,
            userInfoProvider,
            creditMonitoringApi,
            bureauAPI,
            scope
        )
    }

    @CMScope
    @Provides
    fun getCreditMonitoringApi(@Named("credit_monitoring") retrofit: Retrofit): CreditMonitoringApi {
        return retrofit.create(CreditMonitoringApi::class.java)
    }

    @CMScope
    @Provides
    @Named("credit_monitoring")
    fun getExternalDependencyProvider(
        appStateManager: AppStateManager,
        configManager: ConfigManager,
        userInfoProvider: UserInfoProvider
    ): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(
            appStateManager, configManager, userInfoProvider
        )
    }

    @CMScope
    @Provides
    @Named("credit_monitoring")
    @JvmName("provideGson\$d3_credit_monitoring_release")
    internal fun provideGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }

    @Provides
    @Named("credit_monitoring")
    @JvmName("provideOkHttpClient\$d3_credit_monitoring_release")
    internal fun provideOkHttpClient(
        @Named("credit_monitoring") okHttpClientBuilder: OkHttpClient.Builder,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator : AccessTokenAuthenticator
    ): OkHttpClient {
        // Because the builder provider is unscoped, each call here triggers a fresh
        // provideOkHttpClientBuilder run rather than reusing a builder that already carries these
        // additions.
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        // OkHttp consults the authenticator when a response returns 401, letting it supply a
        // retried request or give up.
        okHttpClientBuilder.authenticator(accessTokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    @Provides
    @Named("credit_monitoring")
    @JvmName("provideOkHttpClientBuilder\$d3_credit_monitoring_release")
    internal fun provideOkHttpClientBuilder(
        application: Application,
        okHttpConnections: OkHttpConnections
    ): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)
        val okHttpBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // Added as a network interceptor, it runs for each request actually sent, including
        // redirects and retries, unlike the application-level token interceptor added later.
        okHttpBuilder.addNetworkInterceptor(EinsteinInterceptor(application))
        return okHttpBuilder
    }

    /**
     * Unscoped, so each request builds a new Retrofit; the scoped getCreditMonitoringApi asks for
     * it once per component.
     */
    @Provides
    @Named("credit_monitoring")
    fun provideRetrofit(
        @Named("credit_monitoring") retrofitBuilder: Retrofit.Builder,
        @Named("credit_monitoring") okHttpClient: OkHttpClient,
        @Named("credit_monitoring") externalDependencyProvider: ExternalDependencyProvider
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(externalDependencyProvider.getEinsteinBaseUrl())
            .client(okHttpClient).build()
    }

    @CMScope
    @Provides
    @Named("credit_monitoring")
    fun provideRetrofitBuilder(
        okHttpConnections: OkHttpConnections,
        @Named("credit_monitoring") gson: Gson
    ): Retrofit.Builder {
        // Retrofit delivers enqueued-call callbacks on this executor instead of its platform
        // default.
        val retrofitBuilder = Retrofit.Builder().callbackExecutor(okHttpConnections.callbackExecutor)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        return retrofitBuilder
    }
}
