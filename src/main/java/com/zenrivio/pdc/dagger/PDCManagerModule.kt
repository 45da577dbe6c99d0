/*
 * Dagger bindings that assemble the PDC feature from one network stack and one encrypted store.
 * The "PDCEinstein" OkHttpClient, Gson and a base URL combine into a Retrofit, which generates the
 * profile and scan APIs. Those APIs, a ModuleStateManager over the singleton "pdc_config"
 * preferences, and a schedule handler feed the two services, which the singleton PDCManager holds.
 * Only the manager and the preferences are @Singleton; every other provider builds a new object on
 * each injection.
 */
package com.zenrivio.pdc.dagger

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import com.zenrivio.pdc.impl.PDCManagerImpl
import com.zenrivio.pdc.impl.profile.PDCUserProfileServiceImpl
import com.zenrivio.pdc.impl.profile.cloudservice.PDCUserProfileApi
import com.zenrivio.pdc.impl.provider.ExternalDependencyProvider
import com.zenrivio.pdc.impl.provider.ExternalDependencyProviderImpl
import com.zenrivio.pdc.impl.scan.PDCScanServiceImpl
import com.zenrivio.pdc.impl.scan.cloudservice.PDCScanApi
import com.zenrivio.pdc.impl.scan.scheduler.PDCScheduleHandlerImpl
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.impl.storage.impl.ModuleStateManagerImpl
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PDCManagerModule {

    companion object {
        private const val TAG = "pdc.MgrModule"
    }

    /**
     * Unscoped: each injection of PDCUserProfileService builds a new implementation with its own
     * API and state-manager instances.
     */
    @Provides
    fun getPDCUserProfileService(
        application: Application,
        userProfileApi: PDCUserProfileApi,
        moduleStateManager: ModuleStateManager
    ): PDCUserProfileService {
        McLog.d(TAG, "Creating UserProfile Service Instance")
        return PDCUserProfileServiceImpl(application, userProfileApi, moduleStateManager)
    }

    /**
     * The handler argument comes from getPDCScheduleHandler, so every scan service built here gets
     * its own unscoped handler.
     */
    @Provides
    fun getPDCScanService(
        application: Application,
        scanApi: PDCScanApi, moduleStateManager: ModuleStateManager,
        scheduleHandler: PDCScheduleHandler
    ): PDCScanService {
        McLog.d(TAG, "Creating Scan Service Instance")
        return PDCScanServiceImpl(application, scanApi, moduleStateManager, scheduleHandler)
    }

    @Provides
    fun getPDCScheduleHandler(application: Application): PDCScheduleHandler {
        McLog.d(TAG, "Creating PDCScheduleHandler")
        return PDCScheduleHandlerImpl(application)
    }

    /**
     * Built once per component, so the services captured here stay fixed; a PDCScanService
     * injected elsewhere, as in the scan-wait action, is a different object.
     */
    @Provides
    @Singleton
    fun getPDCManager(
        userProfileService: PDCUserProfileService,
        scanService: PDCScanService
    ): PDCManager {
        return PDCManagerImpl(userProfileService, scanService)
    }

    /**
     * Both API providers call create on the same qualified Retrofit setup, so they share base URL,
     * client and converter; Retrofit builds a proxy from the interface's annotations.
     */
    @Provides
    fun getPDCUserProfileEinsteinApi(@Named("PDCEinstein") retrofit: Retrofit): PDCUserProfileApi {
        return retrofit.create(PDCUserProfileApi::class.java)
    }

    @Provides
    fun getPDCScanEinsteinApi(@Named("PDCEinstein") retrofit: Retrofit): PDCScanApi {
        return retrofit.create(PDCScanApi::class.java)
    }

    /**
     * Each injection gives a new ModuleStateManagerImpl, but all wrap the one singleton settings
     * object, so they read and write the same stored state.
     */
    @Provides
    fun getModuleStateManager(
        application: Application,
        @Named("pdcStorage") settings: EncryptedPreferencesSettings
    ): ModuleStateManager {
        return ModuleStateManagerImpl(application, settings)
    }

    /**
     * Its getEinsteinBaseUrl result is read each time provideRetrofit builds a Retrofit.
     */
    @Provides
    fun getExternalDependencyProvider(
        appStateManager: AppStateManager,
        configManager: ConfigManager
    ): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager, configManager)
    }

    @Provides
    @Singleton
    @Named("pdcStorage")
    fun getPdcEncryptedPreferencesSettings(
        context: Application,
        storageEncryptor: StorageEncryptor
    ): EncryptedPreferencesSettings {
        // Singleton, so every state manager shares one encrypted preferences object under the name
        // "pdc_config", encrypted through the injected StorageEncryptor.
        return EncryptedPreferencesSettings(context,"pdc_config", storageEncryptor)
    }


    /**
     * Default Gson with no custom type adapters or naming policy, so JSON keys map directly to the
     * model classes' field names.
     */
    @Provides
    @Named("PDCEinstein")
    @JvmName("provideGson\$d3_personal_data_cleaner_release")
    internal fun provideGson(): Gson {
        // Create json parser
        return GsonBuilder().create()
    }

    @Provides
    @Named("PDCEinstein")
    @JvmName("provideOkhttpClient\$d3_personal_data_cleaner_release")
    internal fun provideOkhttpClient(
        application: Application,
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        authenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        //logging interceptor
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Whatever configuration the builder from okHttpConnections already carries is kept; the
        // following lines only add to it.
        val okHttpClient = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // Application interceptor, run once per call before retries and redirects; the network
        // interceptor next runs on each actual network request, and OkHttp consults the
        // authenticator on a 401 response, which returns a retried request or null to give up.
        okHttpClient.addInterceptor(accessTokenInterceptor)
        okHttpClient.addNetworkInterceptor(EinsteinInterceptor(application))
        okHttpClient.authenticator(authenticator)
        return okHttpClient.build()
    }

    /**
     * Unscoped, so each API creation builds a new Retrofit and reads the base URL again; Retrofit
     * rejects a base URL whose path does not end in a slash, and async callbacks run on the
     * okHttpConnections executor rather than the platform default.
     */
    @Provides
    @Named("PDCEinstein")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("PDCEinstein")gson: Gson,
        @Named("PDCEinstein") okHttpClient: OkHttpClient,
        externalDataProvider: ExternalDependencyProvider
    ): Retrofit {
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .baseUrl(externalDataProvider.getEinsteinBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
