/*
 * Builds the FTM networking and data graph. An OkHttp builder with timeouts and an Einstein
 * network interceptor becomes a client with access-token handling. That client feeds a Retrofit
 * instance aimed at einsteinBaseUrl, which generates FinancialTransactionMonitoringApi. The API
 * goes, with AppStateManager, UserInfoProvider and a Default-dispatcher scope, into
 * FTMRepositoryImpl. FTMScope bindings are made once per FTMComponent instance, while
 * provideRetrofit, provideOkHttpClient and provideOkHttpClientBuilder run again for each request.
 * The @Named qualifiers keep these bindings apart from unqualified ones of the same type.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.FTMRepositoryImpl
import com.zenrivio.financialtrasactionmonitoring.cloudservice.FinancialTransactionMonitoringApi
import com.zenrivio.financialtrasactionmonitoring.provider.ExternalDependencyProvider
import com.zenrivio.financialtrasactionmonitoring.provider.ExternalDependencyProviderImpl
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * FTM dagger Module to handle dependent classes creation and it should be used
 * and connected via FTMComponent.
 */
@Module
class FTMModule {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
     * Dispatchers.IO suits blocking I/O work.
     */
    @Provides
    @Named("financial_transaction_monitoring")
    @FTMScope
    fun coroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Same supervisor setup on Dispatchers.Default, which suits CPU work; this is the scope handed
     * to FTMRepositoryImpl.
     */
    @Provides
    @Named("financial_transaction_monitoring_Default")
    @FTMScope
    fun coroutineScopeDefault(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Provides
    @Named("financial_transaction_monitoring")
    @FTMScope
    fun getExternalDependencyProvider(
        appStateManager: AppStateManager,
        configManager: ConfigManager,
        userInfoProvider: UserInfoProvider
    ): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager, configManager, userInfoProvider)
    }

    /**
     * Retrofit builds a proxy implementing the interface. Because this binding is scoped, the
     * proxy and the unscoped Retrofit, OkHttpClient and builder chain behind it are created once
     * per component.
     */
    @Provides
    @FTMScope
    fun getFinancialTransactionMonitoringApi(@Named("financial_transaction_monitoring") retrofit: Retrofit): FinancialTransactionMonitoringApi {
        return retrofit.create(FinancialTransactionMonitoringApi::class.java)
    }

    @Provides
    @FTMScope
    fun getFTMRepository(
        appStateManager: AppStateManager,
        userInfoProvider: UserInfoProvider,
        financialTransactionMonitoringApi: FinancialTransactionMonitoringApi,
        @Named("financial_transaction_monitoring_Default") scope: CoroutineScope
    ): FTMRepository {
        return FTMRepositoryImpl(
            appStateManager,
            userInfoProvider,
            financialTransactionMonitoringApi,
            scope
        )
    }

    /**
     * The builder passed in is the scoped shared instance, so baseUrl and client set values on
     * that same object each time this runs. Retrofit's build fails if einsteinBaseUrl is not a
     * valid HTTP URL or if its path does not end in '/'.
     */
    @Provides
    @Named("financial_transaction_monitoring")
    fun provideRetrofit(
        @Named("financial_transaction_monitoring") retrofitBuilder: Retrofit.Builder,
        @Named("financial_transaction_monitoring") okHttpClient: OkHttpClient,
        @Named(
            "financial_transaction_monitoring"
        ) externalDependencyProvider: ExternalDependencyProvider
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(externalDependencyProvider.einsteinBaseUrl)
            .client(okHttpClient)
            .build()
    }


    /*** Einstein Builders ***/
    @FTMScope
    @Provides
    @Named("financial_transaction_monitoring")
    @JvmName("provideGson\$d3_financial_trasaction_monitoring_release")
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    /**
     * The scoped builder holds only the callback executor, which runs enqueued call callbacks, and
     * the Gson converter. The base URL and client are added later in provideRetrofit.
     */
    @FTMScope
    @Provides
    @Named("financial_transaction_monitoring")
    fun provideRetrofitBuilder(
        okHttpConnections: OkHttpConnections,
        @Named("financial_transaction_monitoring") gson: Gson
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * AccessTokenInterceptor runs as an application interceptor, once per call and before network
     * interceptors such as EinsteinInterceptor. OkHttp calls the authenticator when a response is
     * 401 so it can supply a retried request.
     */
    @Provides
    @Named("financial_transaction_monitoring")
    @JvmName("provideOkHttpClient\$d3_financial_trasaction_monitoring_release")
    internal fun provideOkHttpClient(
        @Named("financial_transaction_monitoring") okHttpClientBuilder: OkHttpClient.Builder,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        // This mutates the injected builder, which is safe to repeat only because that builder is
        // unscoped and new for each call. A scoped builder would gain another interceptor on every
        // call.
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        okHttpClientBuilder.authenticator(accessTokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    @Provides
    @Named("financial_transaction_monitoring")
    @JvmName("provideOkHttpClientBuilder\$d3_financial_trasaction_monitoring_release")
    internal fun provideOkHttpClientBuilder(
        application: Application,
        okHttpConnections: OkHttpConnections
    ): OkHttpClient.Builder {
        // Created and configured but never added to the builder
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
        val builder: OkHttpClient.Builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // As a network interceptor, it sees each request actually sent on the network, including
        // redirects and retries.
        builder.addNetworkInterceptor(EinsteinInterceptor(application))
        // Both limits are per phase. Connecting may take up to 50 s, then each read may wait up to
        // 50 s for data, so a slow response can exceed 50 s in total.
        builder.connectTimeout(50, TimeUnit.SECONDS)
        builder.readTimeout(50, TimeUnit.SECONDS)
        return builder
    }

}
