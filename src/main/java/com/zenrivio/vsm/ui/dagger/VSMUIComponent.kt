/*
 * Declares the VSM UI subcomponent, scoped by VSMUIScope, whose members-injection methods fill
 * @Inject members on dashboard card builders, the scheduler scan manager and a set of action
 * classes built outside Dagger. Callers reach it through VSMUIComponentProvider.getVSMUIComponent.
 * An object must pass itself to the matching inject overload before it uses any injected member.
 * Being a subcomponent, it can also draw bindings from whichever component creates it.
 */
package com.zenrivio.vsm.ui.dagger

import com.zenrivio.vsm.ui.actions.ActionOnDemandScanCompleted
import com.zenrivio.vsm.ui.actions.ActionOnRTSScanCompleted
import com.zenrivio.vsm.ui.actions.ActionResetScheduledScan
import com.zenrivio.vsm.ui.actions.ActionStartVSMService
import com.zenrivio.vsm.ui.actions.ActionStopVSMService
import com.zenrivio.vsm.ui.actions.ActionVSMAutoConfiguration
import com.zenrivio.vsm.ui.actions.ActionVSMInitialized
import com.zenrivio.vsm.ui.actions.ActionVSMOnAppForegrounded
import com.zenrivio.vsm.ui.actions.ActionVSMOnSchedulerGetList
import com.zenrivio.vsm.ui.actions.ActionVSMOnSchedulerScanStopped
import com.zenrivio.vsm.ui.actions.ActionVSMOnSchedulerScanTriggered
import com.zenrivio.vsm.ui.actions.ActionVSMRTSScanStarted
import com.zenrivio.vsm.ui.actions.ActionVSMScanStarted
import com.zenrivio.vsm.ui.actions.ActionVSMSchedulePeriodicScan
import com.zenrivio.vsm.ui.actions.ActionVSMStartFilterLogs
import com.zenrivio.vsm.ui.actions.ActionVSMStateResponse
import com.zenrivio.vsm.ui.dashboard.cards.SMBVSMDashboardCardBuilderImpl
import com.zenrivio.vsm.ui.dashboard.cards.VSMDashboardCardBuilderImpl
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import dagger.Subcomponent

@VSMUIScope
@Subcomponent
interface VSMUIComponent {
    //UI
    fun inject(vsmDashboardCardBuilderImpl: VSMDashboardCardBuilderImpl)
    /**
     * Overloads are chosen by static type, and Dagger injects only the members of that declared
     * type and its supertypes. A caller must therefore pass the object typed as the exact class
     * listed here.
     */
    fun inject(vsmDashboardCardBuilderImpl: SMBVSMDashboardCardBuilderImpl)

    fun inject(schedulerScanManager: SchedulerScanManager)
    fun inject(actionVSMStartFilterLogs: ActionVSMStartFilterLogs)
    fun inject(actionStartVSMService: ActionStartVSMService)

    fun inject(actionOnDemandScanCompleted: ActionOnDemandScanCompleted)
    fun inject(actionOnRTSScanCompleted: ActionOnRTSScanCompleted)
    fun inject(actionStopVSMService: ActionStopVSMService)
    fun inject(actionVSMAutoConfiguration: ActionVSMAutoConfiguration)

    fun inject(actionVSMStateResponse: ActionVSMStateResponse)
    fun inject(actionVSMInitialized: ActionVSMInitialized)
    fun inject(actionVSMOnAppForegrounded: ActionVSMOnAppForegrounded)
    fun inject(actionVSMOnSchedulerScanTriggered: ActionVSMOnSchedulerScanTriggered)
    fun inject(actionVSMOnSchedulerGetList: ActionVSMOnSchedulerGetList)
    fun inject(actionVSMOnSchedulerScanStopped: ActionVSMOnSchedulerScanStopped)
    fun inject(actionVSMRTSScanStarted: ActionVSMRTSScanStarted)
    fun inject(actionVSMScanStarted: ActionVSMScanStarted)
    fun inject(actionResetScheduledScan: ActionResetScheduledScan)
    fun inject(actionVSMSchedulePeriodicScan: ActionVSMSchedulePeriodicScan)

}
