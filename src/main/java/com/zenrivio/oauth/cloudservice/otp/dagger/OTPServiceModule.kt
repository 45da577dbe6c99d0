/*
 * Wires the OTP client for Dagger. One Retrofit instance is built from the shared Oauth Gson and
 * OkHttp client, both API interfaces are created from it, and the service implementation receives
 * them along with the application and the external data providers. The @Named("OTPService")
 * qualifier ties the Retrofit provider to the two API providers, so they do not pick up another
 * Retrofit binding.
 */
package com.zenrivio.oauth.cloudservice.otp.dagger

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.oauth.cloudservice.otp.OTPRequestServiceImpl
import com.zenrivio.oauth.cloudservice.otp.OTPService
import com.zenrivio.oauth.cloudservice.otp.SendOTPApi
import com.zenrivio.oauth.cloudservice.otp.VerifyOTPApi
import com.zenrivio.oauth.dagger.OauthScope
import com.zenrivio.oauth.providers.ExternalDataProviders
import com.zenrivio.oauth.providers.OauthConfigProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class OTPServiceModule {

    /**
     * Scoped to OauthScope, so one service instance is shared per component; the Retrofit and API
     * providers below are unscoped and run again on each injection.
     */
    @OauthScope
    @Provides
    fun provideOTPService(
            application: Application,
            sendOTPApi: SendOTPApi,
            verifyOTPApi: VerifyOTPApi,
            externalDataProviders: ExternalDataProviders
    ): OTPService = OTPRequestServiceImpl(mApplication = application, sendOTPApi = sendOTPApi, verifyOTPApi = verifyOTPApi,externalDataProviders=externalDataProviders)

    @Provides
    @Named("OTPService")
    fun provideRetrofit(
            okHttpConnections: OkHttpConnections,
        @Named("Oauth") gson: Gson,
        @Named("Oauth") okHttpClient: OkHttpClient,
            oauthConfigProvider: OauthConfigProvider
    ): Retrofit {
        // Relative endpoint paths resolve against this base URL, which Retrofit requires to end
        // with a slash; callbacks are delivered on the shared callback executor.
        return Retrofit.Builder()
                .baseUrl(oauthConfigProvider.getEulaLink())
                .callbackExecutor(okHttpConnections.callbackExecutor)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }

    @Provides
    fun provideSendOTPApi(@Named("OTPService") retrofit: Retrofit): SendOTPApi {
        return retrofit.create(SendOTPApi::class.java)
    }

    @Provides
    fun provideVerifyOTPApi(@Named("OTPService") retrofit: Retrofit): VerifyOTPApi {
        return retrofit.create(VerifyOTPApi::class.java)
    }
}
