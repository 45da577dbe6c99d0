/*
 * Provides a single OrchestrationFactory per component, built from the Application and
 * AppStateManager bindings, so every injector shares the same factory.
 */
package com.android.mcafee.dagger

import android.app.Application
import com.android.mcafee.orchestration.OrchestrationFactory
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class OrchestrationModule {
    @Provides
    @Singleton
    fun getOrchestrationFactory(application: Application, appStateManager: AppStateManager): OrchestrationFactory {
        return OrchestrationFactory(application, appStateManager)
    }

}
