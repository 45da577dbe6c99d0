/*
 * Dagger module that binds McServiceInvokeHandler as a singleton McServiceInvokeHandlerImpl. It is
 * built from the application, AppStateManager and the injected RealTimeFeatureRequestHandler, so
 * all injectors in a component share one instance.
 */
package com.android.mcafee.service.dagger

import android.app.Application
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.RealTimeFeatureRequestHandler
import com.android.mcafee.service.impl.McServiceInvokeHandlerImpl
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class McServiceInvokeHandlerModule {

    @Provides
    @Singleton
    fun getMcServiceInvokeHandler(application: Application, appStateManager: AppStateManager, realTimeFeatureRequestHandler: RealTimeFeatureRequestHandler): McServiceInvokeHandler {
        return McServiceInvokeHandlerImpl(application, appStateManager, realTimeFeatureRequestHandler)
    }
}
