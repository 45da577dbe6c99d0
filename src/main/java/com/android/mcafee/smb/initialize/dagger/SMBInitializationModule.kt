/*
 * Dagger module that supplies SMBEnrollmentHandlerImpl, passing its six dependencies straight to
 * the constructor.
 */
package com.android.mcafee.smb.initialize.dagger

import android.app.Application
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.initialize.SMBEnrollmentHandlerImpl
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

@Module
class SMBInitializationModule {

    @Provides
    @SMBScope
    fun getEnrollmentHandler(
        application: Application, smbRepo: SMBRepository, mExternalDataProvider: ExternalDataProvider,
        deviceSecurityManager: DeviceSecurityManager, moduleStateManager: ModuleStateManager,mPermissionUtils: PermissionUtils
    ): SMBEnrollmentHandlerImpl {
        return SMBEnrollmentHandlerImpl(
            application,
            smbRepo,
            mExternalDataProvider,
            deviceSecurityManager,
            moduleStateManager,
            mPermissionUtils
        )
    }

}
