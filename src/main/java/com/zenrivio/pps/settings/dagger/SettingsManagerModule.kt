/*
 * Binds the settings service proxies and the SettingsManager. Two Retrofit instances share the
 * Settings base URL and the scoped Retrofit builder. The "Settings" one uses an OkHttp client with
 * the access-token interceptor and authenticator added. The "PrivateSettings" one builds a client
 * from the Settings OkHttp builder without adding them here. The account and device APIs go
 * through the first and the private account API through the second. All three, plus the data
 * providers, are passed into SettingsManagerImpl.
 */
package com.zenrivio.pps.settings.dagger

import android.app.Application

import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.pps.settings.SettingsManager
import com.zenrivio.pps.settings.SettingsManagerImpl
import com.zenrivio.pps.settings.SettingsUpdateManager
import com.zenrivio.pps.settings.account.AccountSettingApi
import com.zenrivio.pps.settings.account.PrivateAccountSettingApi
import com.zenrivio.pps.settings.device.DeviceSettingApi
import com.zenrivio.pps.settings.providers.ConfigProvider
import com.zenrivio.pps.settings.providers.ExternalDataProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
class SettingsManagerModule {

    /**
     * Unscoped, so every request runs retrofit.create again and yields a new proxy bound to the
     * token-handling client.
     */
    @Provides
    fun getAccountSettingApi(
        @Named("Settings") retrofit: Retrofit
    ): AccountSettingApi {
        return retrofit.create<AccountSettingApi>(AccountSettingApi::class.java)
    }
    @Provides
    fun getDeviceSettingApi(
        @Named("Settings") retrofit: Retrofit
    ): DeviceSettingApi {
        return retrofit.create<DeviceSettingApi>(DeviceSettingApi::class.java)
    }

    /**
     * Takes the "PrivateSettings" Retrofit, whose client gets no interceptor or authenticator from
     * this module.
     */
    @Provides
    fun getPrivateSettingApi(
        @Named("PrivateSettings") retrofit: Retrofit
    ): PrivateAccountSettingApi {
        return retrofit.create(PrivateAccountSettingApi::class.java)
    }

    /**
     * Scoped, so the first request builds the manager. Later requests in the same component reuse
     * it together with the API proxies it captured.
     */
    @SettingsScope
    @Provides
    fun getSettingsManager(application: Application,
                           accountSettingApi: AccountSettingApi,
                           deviceSettingApi: DeviceSettingApi,
                           privateAccountSettingApi: PrivateAccountSettingApi,
                           externalDataProvider: ExternalDataProvider,
                           settingsUpdateManager: SettingsUpdateManager
    ): SettingsManager {
        return SettingsManagerImpl(application, accountSettingApi, deviceSettingApi, privateAccountSettingApi, externalDataProvider, settingsUpdateManager)
    }

    /**
     * The interceptor runs on every outgoing call. OkHttp asks the authenticator for a retried
     * request when a response carries an authentication challenge such as a 401.
     */
    @Provides
    @Named("Settings")
    @JvmName("provideOkhttpClient\$c2_settings_release")
    internal fun provideOkhttpClient(accessTokenInterceptor: AccessTokenInterceptor,
                                     accessTokenAuthenticator: AccessTokenAuthenticator,
                                     @Named("Settings") okHttpClientBuilder: OkHttpClient.Builder
    ): OkHttpClient {
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        okHttpClientBuilder.authenticator(accessTokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * The URL is read from ConfigProvider each time this runs. Retrofit rejects a base URL whose
     * path does not end in '/'.
     */
    @Provides
    @Named("Settings")
    fun provideRetrofit(
        @Named("Settings") retrofitBuilder: Retrofit.Builder,
        @Named("Settings") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        return retrofitBuilder.baseUrl(configProvider.getSettingsUrl())
            .client(okHttpClient)
            .build()
    }

    /**
     * Uses the same URL and Retrofit builder as provideRetrofit. It differs only in building the
     * client directly from the OkHttp builder.
     */
    @Provides
    @Named("PrivateSettings")
    fun providePrivateRetrofit(
        @Named("Settings") retrofitBuilder: Retrofit.Builder,
        @Named("Settings") okHttpClientBuilder: OkHttpClient.Builder,
        configProvider: ConfigProvider
    ): Retrofit {
        return retrofitBuilder.baseUrl(configProvider.getSettingsUrl())
            .client(okHttpClientBuilder.build())
            .build()
    }
}
