/*
 * Wires the device license sync through Dagger. A Retrofit built from the registration URL and the
 * SMT OkHttp client is named LICENSECHECK. That Retrofit is turned into the DeviceLicenseSyncApi
 * proxy. The proxy then goes, with the application and external data provider, into
 * DeviceLicenseSyncManagerImpl.
 */
package com.android.mcafee.activation.DeviceLicenseSync.dagger

import android.app.Application

import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseSyncManager
import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseSyncManagerImpl
import com.android.mcafee.activation.DeviceLicenseSync.cloudservice.DeviceLicenseSyncApi
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DeviceLicenseSyncManagerModule {

    /**
     * The path in the API starts with a slash, so Retrofit resolves it against the host of the
     * base URL and drops any path the base URL has.
     */
    @Provides
    fun provideDeviceLicenseSyncApi(@Named("LICENSECHECK") retrofit: Retrofit): DeviceLicenseSyncApi {
        return retrofit.create(DeviceLicenseSyncApi::class.java)
    }

    @Provides
    fun provideDeviceLicenseSyncManager(application: Application,
                                        service: DeviceLicenseSyncApi,
                                        externalDataProvider: ExternalDataProvider
    ): DeviceLicenseSyncManager {
        return DeviceLicenseSyncManagerImpl(application, service, externalDataProvider)
    }

    /**
     * Callbacks of enqueued calls run on the executor from OkHttpConnections, and bodies are
     * converted with the injected Gson.
     */
    @Provides
    @Named("LICENSECHECK")
    fun provideRetrofit(
            okHttpConnections: OkHttpConnections,
            gson: Gson,
            @Named("SMT") okHttpClient: OkHttpClient,
            configProvider: ConfigProvider,
    ): Retrofit {
        McLog.d("oauth", "Oauth url = ${configProvider.getRegistrationUrl()}")
        // A null registration URL becomes an empty string, so baseUrl always gets a non-null
        // argument.
        return Retrofit.Builder().baseUrl(configProvider.getRegistrationUrl() ?: "")
                .callbackExecutor(okHttpConnections.callbackExecutor)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient).build()
    }
}
