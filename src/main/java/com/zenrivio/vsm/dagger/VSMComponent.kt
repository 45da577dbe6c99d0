/*
 * Declares a Dagger subcomponent that fills the injected fields of the VSM action classes,
 * including bindings from ModuleStateManagerModule. Each action passes itself to its matching
 * inject overload. Dagger picks the overload by the argument's static type, so an action type with
 * no overload here cannot be injected through this component. Instances come from a
 * VSMComponentProvider.
 */
package com.zenrivio.vsm.dagger

import com.zenrivio.vsm.actions.ActionInitializeVSM
import com.zenrivio.vsm.actions.ActionQueryVSMScanState
import com.zenrivio.vsm.actions.ActionVSMCancelScan
import com.zenrivio.vsm.actions.ActionVSMCancelUpdate
import com.zenrivio.vsm.actions.ActionVSMCheckThreatsVanished
import com.zenrivio.vsm.actions.ActionVSMCleanUpDanglingThreats
import com.zenrivio.vsm.actions.ActionVSMConfiguration
import com.zenrivio.vsm.actions.ActionVSMDeleteFileThreats
import com.zenrivio.vsm.actions.ActionVSMDeleteThreat
import com.zenrivio.vsm.actions.ActionVSMGetThreats
import com.zenrivio.vsm.actions.ActionVSMGetThreatsCount
import com.zenrivio.vsm.actions.ActionVSMGetThreatsWithLiveData
import com.zenrivio.vsm.actions.ActionVSMIgnoreThreat
import com.zenrivio.vsm.actions.ActionVSMManagement
import com.zenrivio.vsm.actions.ActionVSMMcsDebugHandler
import com.zenrivio.vsm.actions.ActionVSMQuarantineThreat
import com.zenrivio.vsm.actions.ActionVSMRequestScanReport
import com.zenrivio.vsm.actions.ActionVSMStartScan
import com.zenrivio.vsm.actions.ActionVSMStartUpdate
import com.zenrivio.vsm.actions.ActionVSMTrustAppThreat
import com.zenrivio.vsm.actions.ActionVSMUnQuarantineThreat
import com.zenrivio.vsm.actions.ActionVSMUnTrustAppThreat
import com.zenrivio.vsm.storage.dagger.ModuleStateManagerModule
import dagger.Subcomponent

/**
 * Bindings scoped with VSMScope live as long as one component instance, so two component instances
 * yield two separate sets of scoped objects.
 */
@VSMScope
@Subcomponent(modules = [ModuleStateManagerModule::class])
interface VSMComponent {
    /**
     * Each inject sets the annotated fields of an already-built action and returns nothing, so the
     * action must call it before reading those fields.
     */
    fun inject(actionQueryVSMScanState: ActionQueryVSMScanState)
    fun inject(actionVSMCancelScan: ActionVSMCancelScan)
    fun inject(actionVSMCancelUpdate: ActionVSMCancelUpdate)
    fun inject(actionVSMDeleteFileThreats: ActionVSMDeleteFileThreats)
    fun inject(actionVSMDeleteThreat: ActionVSMDeleteThreat)
    fun inject(actionVSMGetThreats: ActionVSMGetThreats)
    fun inject(actionVSMGetThreatsCount: ActionVSMGetThreatsCount)
    fun inject(actionVSMGetThreatsWithLiveData: ActionVSMGetThreatsWithLiveData)
    fun inject(actionVSMIgnoreThreat: ActionVSMIgnoreThreat)
    fun inject(actionVSMQuarantineThreat: ActionVSMQuarantineThreat)
    fun inject(actionVSMRequestScanReport: ActionVSMRequestScanReport)
    fun inject(actionVSMStartScan: ActionVSMStartScan)
    fun inject(actionVSMStartUpdate: ActionVSMStartUpdate)
    fun inject(actionVSMTrustAppThreat: ActionVSMTrustAppThreat)
    fun inject(actionVSMUnQuarantineThreat: ActionVSMUnQuarantineThreat)
    fun inject(actionVSMUnTrustAppThreat: ActionVSMUnTrustAppThreat)
    fun inject(actionVSMConfiguration : ActionVSMConfiguration)
    fun inject(actionInitializeVSM: ActionInitializeVSM)
    fun inject(actionVSMManagement: ActionVSMManagement)
    fun inject(actionVSMCheckThreatsVanished: ActionVSMCheckThreatsVanished)
    fun inject(actionVSMCleanUpDanglingThreats: ActionVSMCleanUpDanglingThreats)
    /**
     * A new action class needs its own overload. A subclass passed to an existing overload gets
     * only the fields of the declared parameter type.
     */
    fun inject(actionVSMMcsDebugHandler: ActionVSMMcsDebugHandler)
}
