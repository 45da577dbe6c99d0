/*
 * Dagger module binding PreInitializeManager to PreInitializeManagerImpl, built from the
 * Application, ExternalDataProvider and ModuleStateManager in the graph.
 */
package com.android.mcafee.activation.preinitialize.dagger

import android.app.Application
import com.android.mcafee.activation.preinitialize.PreInitializeManager
import com.android.mcafee.activation.preinitialize.PreInitializeManagerImpl
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import dagger.Module
import dagger.Provides

@Module
class PreInitializeManagerModule {
    @Provides
    fun getPreInitializeManager(application: Application,
                                   externalDataProvider: ExternalDataProvider,
                                   stateManager: ModuleStateManager
    ): PreInitializeManager {
        // The provider carries no scope annotation, so every injection request builds a new
        // instance.
        return PreInitializeManagerImpl(application,externalDataProvider,stateManager)

    }
}
