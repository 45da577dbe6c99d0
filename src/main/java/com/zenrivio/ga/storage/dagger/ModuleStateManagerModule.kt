/*
 * Dagger module that supplies ModuleStateManager as a ModuleStateManagerImpl built from the
 * encrypted settings store and AppStateManager. @GAScope makes a component of that scope reuse one
 * instance.
 */
package com.zenrivio.ga.storage.dagger

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.ga.dagger.GAScope
import com.zenrivio.ga.storage.ModuleStateManager
import com.zenrivio.ga.storage.impl.ModuleStateManagerImpl

import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {
    @GAScope
    @Provides
    fun getModuleStateManager(
        settings: EncryptedPreferencesSettings,
        appStateManager: AppStateManager
    ): ModuleStateManager {
        return ModuleStateManagerImpl(settings, appStateManager)
    }
}
