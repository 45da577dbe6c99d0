/*
 * Tells Dagger how to build a ModuleStateManager. The binding has no scope annotation, so each
 * injection gets a new ModuleStateManagerImpl built from the injected encrypted settings and user
 * info provider.
 */
package com.android.mcafee.activation.storage.dagger

import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.activation.storage.ModuleStateManagerImpl
import com.android.mcafee.providers.UserInfoProvider
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {
    @Provides
    fun getModuleStateManager(settings: EncryptedPreferencesSettings, userInfoProvider: UserInfoProvider): ModuleStateManager {
        return ModuleStateManagerImpl(settings,userInfoProvider)
    }
}
