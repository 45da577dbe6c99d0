/*
 * Dagger module that supplies ModuleStateManager as a ModuleStateManagerImpl built from the
 * injected encrypted settings and Application.
 */
package com.android.mcafee.pscore.msging.storage.dagger

import android.app.Application
import com.android.mcafee.pscore.dagger.PScoreMessagingScope
import com.android.mcafee.pscore.msging.storage.ModuleStateManager
import com.android.mcafee.pscore.msging.storage.ModuleStateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {

    /**
     * Scoped to PScoreMessagingScope, so one instance is shared within that scope. The parameters
     * are reordered to match the constructor's (application, settings) order.
     */
    @PScoreMessagingScope
    @Provides
    fun getModuleStateManager(
        settings: EncryptedPreferencesSettings,
        application: Application
    ): ModuleStateManager {
        return ModuleStateManagerImpl(application, settings)
    }
}
