/*
 * Dagger module that supplies ExternalDataProvider by calling ExternalDataProviderImpl's
 * constructor directly with the injected AppStateManager, PermissionUtils and Application. It is
 * scoped to PScoreMessagingScope, so ProtectionScoreServiceImpl and other consumers in the
 * component share one instance.
 */
package com.android.mcafee.pscore.msging.providers.dagger

import android.app.Application

import com.android.mcafee.pscore.dagger.PScoreMessagingScope
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider
import com.android.mcafee.pscore.msging.providers.ExternalDataProviderImpl
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils

import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {
    @PScoreMessagingScope
    @Provides
    fun getExternalDataProvider(appStateManager: AppStateManager,permissionUtils: PermissionUtils,application: Application): ExternalDataProvider
        = ExternalDataProviderImpl(appStateManager,permissionUtils,application)

}
