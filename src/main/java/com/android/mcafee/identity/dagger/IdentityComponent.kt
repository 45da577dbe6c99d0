/*
 * Dagger subcomponent, scoped with IdentityScope and supplied by ExternalDataProviderModule, that
 * fills the @Inject fields of the two dashboard card builders passed to inject.
 */
package com.android.mcafee.identity.dagger

import com.android.mcafee.identity.dashboard.cards.IdentityDashboardCardBuilderImpl
import com.android.mcafee.identity.dashboard.cards.SMBIdentityDashboardCardBuilderImpl
import com.android.mcafee.identity.providers.dagger.ExternalDataProviderModule

import dagger.Subcomponent

@IdentityScope
@Subcomponent(modules = [ExternalDataProviderModule::class])
interface IdentityComponent {
    fun inject(builder: IdentityDashboardCardBuilderImpl)
    fun inject(builder: SMBIdentityDashboardCardBuilderImpl)
}
