/*
 * Provides the app's EntitledFeatures through Dagger, backed by EntitledFeaturesImpl and
 * AppStateManager storage.
 */
package com.android.mcafee.entitlement.dagger

import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitledFeaturesImpl
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EntitlementModule{
    /**
     * Singleton scope keeps one parsed entitlement map shared across every injection.
     */
    @Provides
    @Singleton
    fun provideEntitlementFeature(appStateManager: AppStateManager):EntitledFeatures{
        return EntitledFeaturesImpl(appStateManager)
    }
}
