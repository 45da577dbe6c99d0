/*
 * Dagger module that supplies DeviceSyncHandlerImpl for DeviceSyncHandler; with no scope
 * annotation, each injection builds a new instance.
 */
package com.android.mcafee.devicesync.dagger

import com.android.mcafee.devicesync.DeviceSyncHandler
import com.android.mcafee.devicesync.DeviceSyncHandlerImpl
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides

@Module
class DeviceSyncModule {

    @Provides
    fun provideDeviceSyncHandler(  mAppStateManager: AppStateManager) : DeviceSyncHandler{
        return DeviceSyncHandlerImpl(mAppStateManager)
    }
}
