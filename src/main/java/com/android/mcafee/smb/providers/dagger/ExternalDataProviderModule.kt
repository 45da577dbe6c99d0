/*
 * Dagger module that supplies ExternalDataProvider by constructing ExternalDataProviderImpl
 * directly from the AppStateManager, FeatureManager and PermissionUtils that the graph provides.
 */
package com.android.mcafee.smb.providers.dagger

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.providers.ExternalDataProviderImpl
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {

    /**
     * Under SMBScope, the same provider instance is returned to every injection point in that
     * component.
     */
    @SMBScope
    @Provides
    fun getExternalDataProvider(
        appStateManager: AppStateManager,
        featureManager: FeatureManager,
        permissionUtils: PermissionUtils
    ): ExternalDataProvider {
        // Arguments follow the constructor's order; all three have distinct types, so a wrong
        // order fails to compile.
        return ExternalDataProviderImpl(
            appStateManager,
            featureManager,
            permissionUtils
        )
    }

}
