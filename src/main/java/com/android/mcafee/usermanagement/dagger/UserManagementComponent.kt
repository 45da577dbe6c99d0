/*
 * A Dagger subcomponent in the user-management scope that draws bindings from four modules and
 * injects fields into the protect-more-devices card builder and two key-card actions.
 */
package com.android.mcafee.usermanagement.dagger

import com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl
import com.android.mcafee.usermanagement.keycard.action.KeyCardGetDownloadDetailsAction
import com.android.mcafee.usermanagement.keycard.action.KeyCardSendEmailAction
import com.android.mcafee.usermanagement.keycard.cloudservice.dagger.KeyCardEinsteinModule
import com.android.mcafee.usermanagement.keycard.cloudservice.dagger.KeyCardModule
import com.android.mcafee.usermanagement.providers.dagger.ConfigProviderModule
import com.android.mcafee.usermanagement.providers.dagger.ExternalDataProviderModule
import dagger.Subcomponent

@UserManagementScope
@Subcomponent(modules = [ExternalDataProviderModule::class, ConfigProviderModule::class,
                            KeyCardModule::class, KeyCardEinsteinModule::class])
interface UserManagementComponent {
    /**
     * Dagger picks each inject overload by the declared parameter type, so the argument must be
     * passed as exactly that class.
     */
    fun inject(dashboardProtectMoreDeviceCardBuilderImpl: DashboardProtectMoreDeviceCardBuilderImpl)
    fun inject(action: KeyCardSendEmailAction)
    fun inject(action: KeyCardGetDownloadDetailsAction)
}
