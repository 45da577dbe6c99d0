/*
 * Builds the network and data objects for the DWS subcomponent. One Gson feeds one shared
 * Retrofit.Builder, which is built into two Retrofit instances: one for the Einstein base URL from
 * ExternalDependencyProvider and one for the SECURITY_MGMT config value. Both use the
 * authenticated Einstein OkHttpClient. Their generated APIs go, with app state and user info, into
 * EinsteinRepositoryImpl. Providers marked @DWSScope give one instance per component, and unscoped
 * ones build a new object on each request.
 */
package com.zenrivio.dws.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.EinsteinRepositoryImpl
import com.zenrivio.dws.einstein.cloudservice.DWMReSendOTPApi
import com.zenrivio.dws.einstein.cloudservice.EinsteinApi
import com.zenrivio.dws.provider.ExternalDependencyProvider
import com.zenrivio.dws.provider.ExternalDependencyProviderImpl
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

@Module
/**
 * Einstein Module
 */
class EinsteinModule {

    /**
     * SupervisorJob stops one failed child coroutine from cancelling its siblings or the scope,
     * and Dispatchers.IO keeps the work off the main thread.
     */
    @DWSScope
    @Provides
    @Named("Identity")
    /**
     * Coroutine scope, with using the coroutine job for lifecycle handling.
     */
    fun coroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @DWSScope
    @Provides
    /**
     * DWS API.
     */
    fun getEinsteinApi(
        @Named("Einstein") retrofit: Retrofit
    ): EinsteinApi {
        // Retrofit generates the implementation from the annotations on EinsteinApi's methods,
        // aimed at the base URL set in provideRetrofit.
        return retrofit.create(EinsteinApi::class.java)
    }

    /**
     * Application, AppStateManager and UserInfoProvider are not provided in this module, so they
     * must come from the parent graph.
     */
    @DWSScope
    @Provides
    /**
     * DWS Repository.
     */
    fun getEinsteinRepository(
        application: Application,
        appStateManager: AppStateManager,
        userInfoProvider: UserInfoProvider,
        einsteinApi: EinsteinApi,
        dwmReSendOTPApi: DWMReSendOTPApi
    ): EinsteinRepository {
        return EinsteinRepositoryImpl(
            application,
            appStateManager,
            userInfoProvider,
            einsteinApi,
            dwmReSendOTPApi
        )
    }

    /**
     * The Einstein qualifier must match the one on provideRetrofit's parameter, or Dagger cannot
     * resolve that dependency.
     */
    @DWSScope
    @Provides
    @Named("Einstein")
    /**
     * DWS external dependencies.
     */
    fun getExternalDependencyProvider(
        appStateManager: AppStateManager,
        configManager: ConfigManager,
        userInfoProvider: UserInfoProvider
    ): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(
            appStateManager,
            configManager,
            userInfoProvider
        )
    }

    /**
     * Unscoped, so each injection gets a fresh proxy, built on the IdentityOTPService Retrofit
     * rather than the Einstein one.
     */
    @Provides
    /**
     * Creates the resend-OTP API.
     */
    fun provideDWMReSendOTPApi(
        @Named("IdentityOTPService") retrofit: Retrofit
    ): DWMReSendOTPApi {
        return retrofit.create(DWMReSendOTPApi::class.java)
    }

    @DWSScope
    @Provides
    @Named("Einstein")
    @JvmName("provideGson\$d3_identity_sdk_release")
    internal fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Creates the OTP service retrofit.
     */
    @Provides
    @Named("IdentityOTPService")
    fun provideOTPRetrofit(
        @Named("Einstein") retrofitBuilder: Retrofit.Builder,
        @Named("Einstein") okHttpClient: OkHttpClient,
        configManager: ConfigManager
    ): Retrofit {
        // The builder is a single scoped instance shared with provideRetrofit, so both set baseUrl
        // and client before build; otherwise one Retrofit would keep the base URL the other set
        // last.
        return retrofitBuilder
            .baseUrl(configManager.getString("SECURITY_MGMT"))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("Einstein")
    /**
     * DWS OkHttpClient.
     */
    @JvmName("provideOkHttpClient\$d3_identity_sdk_release")
    internal fun provideOkHttpClient(
        application: Application,
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        authenticator : AccessTokenAuthenticator
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // The token interceptor runs once per call as an application interceptor, while
        // EinsteinInterceptor runs for every request sent over the network, retries and redirects
        // included.
        builder.addInterceptor(accessTokenInterceptor)
        builder.addNetworkInterceptor(EinsteinInterceptor(application))
        // OkHttp calls the authenticator on a 401 response, so it can return a retried request
        // with new credentials or null to give up.
        builder.authenticator(authenticator)
        return builder.build()
    }

    @Provides
    @Named("Einstein")
    @JvmName("provideOkHttpClientBuilder\$d3_identity_sdk_release")
    internal fun provideOkHttpClientBuilder(
        okHttpConnections: OkHttpConnections,
        application: Application,
    ): OkHttpClient.Builder {
        // Get an OkHttpClient builder from SharedOkHttpConnection
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // Unlike provideOkHttpClient, this builder carries only EinsteinInterceptor, with no token
        // interceptor or authenticator, and is returned unbuilt.
        builder.addNetworkInterceptor(EinsteinInterceptor(application))
        return builder
    }

    @Provides
    @Named("Einstein")
    /**
     * DWS retrofit.
     */
    fun provideRetrofit(
        @Named("Einstein") retrofitBuilder: Retrofit.Builder,
        @Named("Einstein") okHttpClient: OkHttpClient,
        @Named("Einstein") externalDependencyProvider: ExternalDependencyProvider
    ): Retrofit {
        // Retrofit rejects a base URL that is not a valid HTTP URL or whose path does not end in
        // '/', so a bad value fails here at injection time.
        val endpoint = externalDependencyProvider.getEinsteinBaseUrl()
        return retrofitBuilder
            .baseUrl(endpoint)
            .client(okHttpClient)
            .build()
    }

    @DWSScope
    @Provides
    @Named("Einstein")
    /**
     * DWS Retrofit Builder.
     */
    fun provideRetrofitBuilder(okHttpConnections: OkHttpConnections, @Named("Einstein") gson : Gson): Retrofit.Builder {
        // The callback executor sets the thread that runs callbacks of enqueued calls; bodies are
        // converted with the Gson from provideGson.
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            )
    }
}
