/*
 * Supplies SchedulerScanManager to Dagger by passing five graph dependencies to its constructor.
 * Because of @Singleton, Dagger accepts this module only in a @Singleton component, and it builds
 * the manager once per such component.
 */
package com.zenrivio.vsm.ui.dagger

import android.app.Application
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class VSMUIManagerModule {
    @Provides @Singleton
    fun provideSchedulerScanManager(application: Application, permissionUtils: PermissionUtils,
                                    mBackgroundInitializer : BackgroundInitializer,
                                    featureManager: FeatureManager, appStateManager: AppStateManager
    ): SchedulerScanManager {
        // Runs once per owning component, since the singleton binding caches the result after the
        // first call.
        McLog.d(TAG, "provideVsmManager called")
        return SchedulerScanManager(application, permissionUtils, mBackgroundInitializer, featureManager, appStateManager)
    }

    companion object {
        private const val TAG = "VSMUIManagerModule"
    }
}
