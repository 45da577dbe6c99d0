/*
 * Supplies TokenManager as a TokenManagerImpl built from the external data providers and the
 * auth-token and OTP services. The binding has no scope annotation, so each injection site
 * receives a new TokenManagerImpl.
 */
package com.zenrivio.oauth.dagger

import com.zenrivio.oauth.TokenManager
import com.zenrivio.oauth.TokenManagerImpl
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService
import com.zenrivio.oauth.cloudservice.otp.OTPService
import com.zenrivio.oauth.providers.ExternalDataProviders

import dagger.Module
import dagger.Provides

@Module
class TokenManagerModule {
    @Provides
    fun getTokenManager(
        externalDataProviders: ExternalDataProviders,
        authTokenService: AuthTokenService,
        otpService: OTPService
    ): TokenManager =
        TokenManagerImpl(
            externalDataProviders,
            authTokenService,
            otpService
        )
}
