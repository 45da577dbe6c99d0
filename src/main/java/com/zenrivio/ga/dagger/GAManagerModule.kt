/*
 * Dagger module that builds a ModuleStateManager from encrypted preferences and the app state
 * manager, and a GAReferrerManager on top of it. The ModuleStateManager provider is unscoped, so
 * each injection gets a new ModuleStateManagerImpl.
 */
package com.zenrivio.ga.dagger

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.ga.fw.GAReferrerManager
import com.zenrivio.ga.storage.ModuleStateManager
import com.zenrivio.ga.storage.impl.ModuleStateManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class GAManagerModule {
    @Provides
    fun getModuleStateManager(settings: EncryptedPreferencesSettings, appStateManager: AppStateManager) : ModuleStateManager {
        return ModuleStateManagerImpl(settings, appStateManager)
    }

    /**
     * Singleton so every caller shares one manager, its listener queue and its in-progress flag;
     * separate instances could each start their own fetch.
     */
    @Provides
    @Singleton
    fun provideGAReferrerManager(moduleStateManager: ModuleStateManager) : GAReferrerManager {
        return GAReferrerManager(moduleStateManager)
    }
}
