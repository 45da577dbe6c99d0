/*
 * Dagger module that binds ModuleStateManager to ModuleStateManagerImpl, with one instance per
 * NGMMessagingScope.
 */
package com.android.mcafee.ngm.msging.storage.dagger

import android.app.Application
import com.android.mcafee.ngm.dagger.NGMMessagingScope
import com.android.mcafee.ngm.msging.storage.ModuleStateManager
import com.android.mcafee.ngm.msging.storage.ModuleStateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {
    /**
     * The implementation takes the application first and the settings storage second, the reverse
     * of this method's parameters.
     */
    @NGMMessagingScope
    @Provides
    fun getModuleStateManager(settings: EncryptedPreferencesSettings, application: Application): ModuleStateManager {
        return ModuleStateManagerImpl(application,settings)
    }
}
