/*
 * Dagger module that supplies ExternalDataProvider by building ExternalDataProviderImpl from three
 * dependencies that Dagger resolves and injects.
 */
package com.android.mcafee.usermanagement.providers.dagger

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.usermanagement.providers.ExternalDataProvider
import com.android.mcafee.usermanagement.providers.ExternalDataProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {

    /**
     * Has no scope annotation, so Dagger calls this for every request; the arguments are passed in
     * the order the Impl constructor declares them.
     */
    @Provides
    fun getExternalDataProvider(userInfoProvider: UserInfoProvider, configManager: ConfigManager, appStateManager: AppStateManager): ExternalDataProvider {
        return ExternalDataProviderImpl(userInfoProvider, configManager, appStateManager)
    }
}
