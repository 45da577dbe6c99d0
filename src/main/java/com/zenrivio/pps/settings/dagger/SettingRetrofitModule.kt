/*
 * Supplies the "Settings"-qualified building blocks for the settings network stack: an OkHttp
 * builder taken from the shared connections, a default Gson, and a Retrofit builder with the
 * shared callback executor and a Gson converter. SettingsManagerModule finishes them by adding the
 * token handling, base URL and client before calling build.
 */
package com.zenrivio.pps.settings.dagger

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class SettingRetrofitModule {
    /**
     * Unscoped, so each injection point causes a new call to getSharedOkHttpClientNewBuilder
     * rather than sharing one builder.
     */
    @Provides
    @Named("Settings")
    @JvmName("provideSettingOkhttpClientBuilder\$c2_settings_release")
    internal fun provideSettingOkhttpClientBuilder(okHttpConnections: OkHttpConnections)
    : OkHttpClient.Builder {
        return okHttpConnections.getSharedOkHttpClientNewBuilder()
    }

    /**
     * Scoped, so one Gson with default settings is reused for every converter within a component
     * instance.
     */
    @Provides
    @Named("Settings")
    @SettingsScope
    @JvmName("provideSettingGson\$c2_settings_release")
    internal fun provideSettingGson(): Gson {
        return GsonBuilder()
        .create()
    }

    /**
     * Scoped, so both Retrofit providers in SettingsManagerModule receive this same builder and
     * set baseUrl and client on it before building.
     */
    @Provides
    @Named("Settings")
    @SettingsScope
    fun provideSettingRetrofitBuilder(okHttpConnections: OkHttpConnections,
        @Named("Settings") gson: Gson
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }


}
