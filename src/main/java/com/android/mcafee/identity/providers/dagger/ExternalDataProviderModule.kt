/*
 * Dagger module that binds ExternalDataProvider to ExternalDataProviderImpl. The method has no
 * scope annotation, so each injection gets a new instance.
 */
package com.android.mcafee.identity.providers.dagger

import com.android.mcafee.identity.providers.ExternalDataProvider
import com.android.mcafee.identity.providers.ExternalDataProviderImpl
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager

import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {

    @Provides
    fun getExternalDataProvider( appStateManager: AppStateManager, userInfoProvider: UserInfoProvider): ExternalDataProvider{

        // The instance is built by hand here, so Dagger calls this method rather than the class's
        // @Inject constructor.
        return ExternalDataProviderImpl(appStateManager, userInfoProvider)
    }
}
