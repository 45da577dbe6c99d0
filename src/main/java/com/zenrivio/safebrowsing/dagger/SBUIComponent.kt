/*
 * Unscoped subcomponent without modules. It injects the two dashboard card builders with bindings
 * reachable from its parent component.
 */
package com.zenrivio.safebrowsing.dagger

import com.zenrivio.safebrowsing.ui.dashboard.SMBDeviceSecurityDashboardCardBuildeImpl
import com.zenrivio.safebrowsing.ui.dashboard.SmbSbDashboardCardBuilderImpl

import dagger.Subcomponent

@Subcomponent
interface SBUIComponent {

    fun inject(smbDeviceSecurityDashboardCardBuildeImpl: SMBDeviceSecurityDashboardCardBuildeImpl)
    fun inject(smbSbDashboardCardBuilderImpl: SmbSbDashboardCardBuilderImpl)

}
