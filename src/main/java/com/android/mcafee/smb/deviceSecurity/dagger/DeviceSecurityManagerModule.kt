/*
 * Dagger module that provides DeviceSecurityManager as a DeviceSecurityManagerImpl built from the
 * Application, scoped to SMBScope so injections within that component share one instance.
 */
package com.android.mcafee.smb.deviceSecurity.dagger

import android.app.Application

import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManagerImpl

import dagger.Module
import dagger.Provides

@Module
class DeviceSecurityManagerModule {
    @Provides
    @SMBScope
    fun getDeviceSecurityManager(application: Application): DeviceSecurityManager {
        return DeviceSecurityManagerImpl(application)
    }
}
