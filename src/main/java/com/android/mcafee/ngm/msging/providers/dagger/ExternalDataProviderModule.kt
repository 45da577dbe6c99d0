/*
 * Provides the messaging ExternalDataProvider by building ExternalDataProviderImpl explicitly from
 * five app-level dependencies that Dagger resolves. The result is scoped to NGMMessagingScope, so
 * every consumer in that component shares one instance.
 */
package com.android.mcafee.ngm.msging.providers.dagger

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ngm.dagger.NGMMessagingScope
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider
import com.android.mcafee.ngm.msging.providers.ExternalDataProviderImpl
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

@Module
internal class ExternalDataProviderModule {
    @NGMMessagingScope
    @Provides
    fun getExternalDataProvider(
        appStateManager: AppStateManager,
        featureManager: FeatureManager,
        appLocalStateManager: AppLocalStateManager,
        userInfoProvider: UserInfoProvider,
        permissionUtils: PermissionUtils
    ) : ExternalDataProvider {
        // The arguments follow the constructor order of state, features, local state, user info
        // and permissions, and because their types all differ, a swap would fail to compile.
        return ExternalDataProviderImpl(appStateManager, featureManager, appLocalStateManager, userInfoProvider, permissionUtils)
    }
}
