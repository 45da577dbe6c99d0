/*
 * Dagger module that provides ModuleStateManager as a ModuleStateManagerImpl built on the injected
 * encrypted preferences.
 */
package com.zenrivio.vsm.storage.dagger

import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.vsm.dagger.VSMScope
import com.zenrivio.vsm.storage.ModuleStateManager
import com.zenrivio.vsm.storage.impl.ModuleStateManagerImpl
import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {
    /**
     * VSMScope makes every injection within that component receive the same instance.
     */
    @VSMScope
    @Provides
    fun getModuleStateManager(preferencesSettings: EncryptedPreferencesSettings):ModuleStateManager {
        return ModuleStateManagerImpl(preferencesSettings)
    }
}
