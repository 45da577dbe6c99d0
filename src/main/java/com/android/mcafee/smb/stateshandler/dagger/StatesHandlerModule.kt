/*
 * Dagger module that builds the ProcessStatesHandler from six graph dependencies, including
 * ExternalDataProvider and ModuleStateManager, and exposes it only as the interface type.
 */
package com.android.mcafee.smb.stateshandler.dagger

import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler
import com.android.mcafee.smb.stateshandler.ProcessStatesHandlerImpl
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

@Module
class StatesHandlerModule {

    /**
     * SMBScope keeps one handler per SMB component, so any state it holds is shared by every user
     * of that component.
     */
    @SMBScope
    @Provides
    fun getProcessStatesHandler(
        commandHandlerUtils: CommandHandlerUtils,
        mExternalDataProvider: ExternalDataProvider,
        moduleStateManager: ModuleStateManager,
        smbRepo: SMBRepository,
        appStateManager: AppStateManager,
        permissionUtils: PermissionUtils
    ): ProcessStatesHandler {
        // The constructor takes ExternalDataProvider first and CommandHandlerUtils second, the
        // reverse of this method's parameter list, so follow the constructor's order when editing.
        return ProcessStatesHandlerImpl(
            mExternalDataProvider,
            commandHandlerUtils,
            moduleStateManager,
            smbRepo,
            appStateManager,
            permissionUtils
        )
    }

}
