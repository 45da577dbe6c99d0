/*
 * Dagger subcomponent whose one method fills the injected fields of a
 * HomeProtectionDashboardCardBuilderImpl passed to it.
 */
package com.zenrivio.homeprotection.dagger

import com.zenrivio.homeprotection.dashboard.HomeProtectionDashboardCardBuilderImpl

import dagger.Subcomponent

@Subcomponent
interface SHPUIComponent {
    fun inject(homeProtectionDashboardCardBuilderImpl: HomeProtectionDashboardCardBuilderImpl)

}
