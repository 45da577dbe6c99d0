/*
 * Defines a Dagger subcomponent under SMBScope that combines nine modules for the cloud service,
 * providers, repository, storage, command handling, device security, state handling and
 * initialization. Each action class calls its matching inject method to have its fields filled
 * from these bindings. Every @SMBScope binding is created once per component instance and shared
 * by all actions injected through that same instance.
 */
package com.android.mcafee.smb.dagger

import com.android.mcafee.smb.actions.ActionAccountDetails
import com.android.mcafee.smb.actions.ActionAllFeatureStateHandler
import com.android.mcafee.smb.actions.ActionCheckDeviceSecurity
import com.android.mcafee.smb.actions.ActionDeleteCommandRefId
import com.android.mcafee.smb.actions.ActionDeleteExecutedCommands
import com.android.mcafee.smb.actions.ActionEnrollDevice
import com.android.mcafee.smb.actions.ActionInitializeSMB
import com.android.mcafee.smb.actions.ActionNotification
import com.android.mcafee.smb.actions.ActionProcessSMBCommands
import com.android.mcafee.smb.actions.ActionResendFailedFeatureUpdates
import com.android.mcafee.smb.actions.ActionSMBHeartbeat
import com.android.mcafee.smb.actions.ActionSMBSendState
import com.android.mcafee.smb.actions.ActionSMBStatusAPI
import com.android.mcafee.smb.actions.ActionSendCommandStatus
import com.android.mcafee.smb.actions.ActionSendCommandStatusFailure
import com.android.mcafee.smb.actions.ActionSmbCards
import com.android.mcafee.smb.actions.ActionUserDetails
import com.android.mcafee.smb.cloudservice.dagger.SMBServiceImplModule
import com.android.mcafee.smb.commandhandlers.dagger.CommandHandlerModule
import com.android.mcafee.smb.deviceSecurity.dagger.DeviceSecurityManagerModule
import com.android.mcafee.smb.initialize.dagger.SMBInitializationModule
import com.android.mcafee.smb.providers.dagger.ConfigProviderModule
import com.android.mcafee.smb.providers.dagger.ExternalDataProviderModule
import com.android.mcafee.smb.stateshandler.dagger.StatesHandlerModule
import com.android.mcafee.smb.storage.dagger.ModuleStateManagerModule
import dagger.Subcomponent

/**
 * Scoping the subcomponent with SMBScope ties the lifetime of every scoped binding to one
 * component instance. Creating a new component yields a new repository, new command handlers and
 * so on.
 */
@SMBScope
@Subcomponent(
    modules = [SMBServiceImplModule::class,
        ExternalDataProviderModule::class,
        ConfigProviderModule::class,
        SMBRepositoryModule::class,
        ModuleStateManagerModule::class,
        CommandHandlerModule::class,
        DeviceSecurityManagerModule::class,
        StatesHandlerModule::class,
        SMBInitializationModule::class]
)
/**
 * Dagger generates the implementation. A binding needed by an injected field must come from one of
 * these modules or from the parent component.
 */
interface SMBComponent {

    /**
     * These overloads are chosen by the argument's compile-time type. A new action class needs its
     * own inject method here, and passing an action typed as a supertype will not fill its
     * subclass fields.
     */
    fun inject(action: ActionAccountDetails)
    fun inject(action: ActionUserDetails)
    fun inject(action: ActionInitializeSMB)
    fun inject(actionSendCommandStatus: ActionSendCommandStatus)
    fun inject(action: ActionCheckDeviceSecurity)
    fun inject(action: ActionProcessSMBCommands)
    fun inject(action: ActionSMBStatusAPI)
    fun inject(action: ActionSMBSendState)
    fun inject(action: ActionSMBHeartbeat)
    fun inject(action: ActionAllFeatureStateHandler)
    /**
     * The parameter names do not affect injection; only the parameter type selects which members
     * are injected.
     */
    fun inject(fetchSMBCards: ActionResendFailedFeatureUpdates)
    fun inject(fetchSMBCards: ActionSmbCards)
    fun inject(actionSendCommandStatusFailure: ActionSendCommandStatusFailure)
    fun inject(action: ActionEnrollDevice)
    fun inject(action: ActionNotification)
    /**
     * Like the others, this fills only the fields that the given action type marks for injection.
     */
    fun inject(action :ActionDeleteExecutedCommands)
    fun inject(action :ActionDeleteCommandRefId)

}
