/*
 * Each @ContributesAndroidInjector method makes dagger-android generate a subcomponent and an
 * injector factory for the fragment type it returns. The factory is registered in the injector
 * map, so that fragment can be member-injected by its generated injector.
 */
package com.zenrivio.identityinsurancerestoration.dagger

import com.zenrivio.identityinsurancerestoration.ui.fragment.IdentityRestorationInsuranceFragment
import com.zenrivio.identityinsurancerestoration.ui.fragment.SubscriptionDetailsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InsuranceRestorationUIFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeIdentityRestorationInsuranceFragment(): IdentityRestorationInsuranceFragment

    @ContributesAndroidInjector
    abstract fun contributeSubscriptionDetailsFragment(): SubscriptionDetailsFragment
}
