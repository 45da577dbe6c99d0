/*
 * Dagger subcomponent, scoped with SBScope, that fills the @Inject members of the safe-browsing
 * action classes. It takes its bindings from SBModule, so these actions within one component
 * instance share its scoped objects.
 */
package com.zenrivio.safebrowsing.dagger

import com.zenrivio.safebrowsing.action.ActionSMBStartSB
import com.zenrivio.safebrowsing.action.DisableFilterPod
import com.zenrivio.safebrowsing.action.EnableFilterPod
import com.zenrivio.safebrowsing.action.InitializeSB
import com.zenrivio.safebrowsing.action.SBPermissionRevokedAction
import com.zenrivio.safebrowsing.action.SBStatusAction
import com.zenrivio.safebrowsing.action.StartSBAction
import com.zenrivio.safebrowsing.action.StopSBAction
import com.zenrivio.safebrowsing.action.UnregisterSB

import dagger.Subcomponent

@SBScope
@Subcomponent(
    modules = [(SBModule::class)]
)
interface SBComponent {

    /**
     * The inject overloads all share one name, and Dagger picks the one that matches the
     * argument's static type.
     */
    fun inject(initializeSBAction: InitializeSB)
    fun inject(sbPermissionRevokedAction: SBPermissionRevokedAction)
    fun inject(enableSBAction: StartSBAction)
    fun inject(enableSBAction: StopSBAction)
    fun inject(statusAction: SBStatusAction)
    fun inject(unregisterSB: UnregisterSB)
    fun inject(enableFilterPod: EnableFilterPod)
    fun inject(disableFilterPod: DisableFilterPod)
    fun inject(actionSMBStartSB: ActionSMBStartSB)
}
