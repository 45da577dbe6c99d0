/*
 * Supplies the auth-token dependencies: the API proxy is generated from the Retrofit qualified
 * "Oauth", and the service implementation combines that proxy with the Application.
 */
package com.zenrivio.oauth.cloudservice.authtoken.dagger

import android.app.Application
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenApi
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenServiceImpl
import com.zenrivio.oauth.dagger.OauthScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class AuthTokenServiceModule {

    @Provides
    fun getAuthTokenApi(@Named("Oauth") retrofit: Retrofit): AuthTokenApi {
        return retrofit.create(AuthTokenApi::class.java)
    }

    /**
     * Scoped to OauthScope, so one service instance is shared within that component; the unscoped
     * API proxy above is created anew for each injection.
     */
    @OauthScope
    @Provides
    fun getAuthTokenService(application: Application,
                            authTokenApi: AuthTokenApi): AuthTokenService {
        return AuthTokenServiceImpl(application, authTokenApi)
    }
}
