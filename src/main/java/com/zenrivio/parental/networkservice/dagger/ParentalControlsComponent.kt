/*
 * Dagger subcomponent, built on ParentalControlsModule, that injects dependencies into three
 * parental-control action classes.
 */
package com.zenrivio.parental.networkservice.dagger

import com.zenrivio.parental.action.GetChildUsersAction
import com.zenrivio.parental.action.GetPendingInvitationsAction
import com.zenrivio.parental.action.PermissionApprovalAction

import dagger.Subcomponent

@Subcomponent(modules = [ParentalControlsModule::class])
interface ParentalControlsComponent {
    fun inject(getChildUsersAction: GetChildUsersAction)
    fun inject(getPendingInvitationsAction: GetPendingInvitationsAction)
    fun inject(permissionApprovalAction: PermissionApprovalAction)

}
