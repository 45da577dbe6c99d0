/*
 * Dagger module that binds ExternalDataProviders to an ExternalDataProvidersImpl built from the
 * injected UserInfoProvider and AppStateManager.
 */
package com.zenrivio.oauth.providers.dagger

import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.dagger.OauthScope
import com.zenrivio.oauth.providers.ExternalDataProviders
import com.zenrivio.oauth.providers.ExternalDataProvidersImpl

import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {
    /**
     * OauthScope makes Dagger reuse one instance within a component of that scope instead of
     * building one per injection.
     */
    @OauthScope
    @Provides
    fun getExternalDataProvider(userInfoProvider: UserInfoProvider, appStateManager: AppStateManager): ExternalDataProviders {
        return ExternalDataProvidersImpl(userInfoProvider,appStateManager)
    }
}
