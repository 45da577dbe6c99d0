/*
 * Declares a Dagger module that builds the command-handling objects under SMBScope. Each component
 * instance holds one CommandHandlerUtils. The ProcessCommandHandlerImpl built here receives that
 * same utils instance along with the other scoped dependencies.
 */
package com.android.mcafee.smb.commandhandlers.dagger

import android.app.Application
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

@Module
class CommandHandlerModule {

    /**
     * This explicit provider builds the utils with its four dependencies, and the scope keeps it
     * as one instance per SMB component.
     */
    @SMBScope
    @Provides
    fun getCommandHandlerUtils(
        moduleStateManager: ModuleStateManager,
        smbRepository: SMBRepository,
        mExternalDataProvider: ExternalDataProvider,
        application: Application
    ): CommandHandlerUtils {
        // Arguments are passed by position, so their order must match the CommandHandlerUtils
        // constructor.
        return CommandHandlerUtils(
            moduleStateManager,
            smbRepository,
            mExternalDataProvider,
            application
        )
    }

    /**
     * The commandHandlerUtils parameter resolves to the scoped instance above, so the processor
     * and any other consumer share one object.
     */
    @SMBScope
    @Provides
    fun getProcessCommandHandler(
        smbRepo: SMBRepository,
        moduleStateManager: ModuleStateManager,
        deviceSecurityManager: DeviceSecurityManager,
        commandHandlerUtils: CommandHandlerUtils,
        appStateManager: AppStateManager,
        featureManager: FeatureManager,
        mPermissionUtils: PermissionUtils
    ): ProcessCommandHandlerImpl {
        // The seven arguments are positional and must keep the constructor's parameter order.
        // Several have different types, so a swap there would fail to compile, but reordering
        // parameters of the same type would not.
        return ProcessCommandHandlerImpl(
            smbRepo,
            moduleStateManager,
            deviceSecurityManager,
            commandHandlerUtils,
            appStateManager,
            featureManager,
            mPermissionUtils
        )
    }
}
