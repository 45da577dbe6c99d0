/*
 * Dagger module that builds AnonymousTokenApi from the Retrofit instance bound under the name
 * OTPService, then passes that API, the Application and AppStateManager into
 * AnonymousTokenServiceImpl.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken.dagger

import android.app.Application

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenApi
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenService
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenServiceImpl
import com.zenrivio.oauth.dagger.OauthScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class AnonymousTokenServiceModule {
    @Provides
    fun getAnonymousTokenApi(@Named("OTPService") retrofit: Retrofit): AnonymousTokenApi {
        return retrofit.create(AnonymousTokenApi::class.java);
    }

    /**
     * OauthScope keeps one service per scoped component, while the unscoped API provider above may
     * create a new proxy for each injection.
     */
    @OauthScope
    @Provides
    fun getAnonymousTokenService(
        application: Application,
        anonymousTokenApi: AnonymousTokenApi,
        appStateManager: AppStateManager
    ): AnonymousTokenService {
        return AnonymousTokenServiceImpl(application, anonymousTokenApi, appStateManager);
    }
}
