/*
 * Registers each billing UI fragment with Dagger's Android injection so the fragment can receive
 * its dependencies when it is injected. Each method is a ContributesAndroidInjector declaration,
 * for which Dagger generates a subcomponent and an injector factory for the returned fragment
 * type. These factories are found only if this module is included in a component that sets up
 * Android injection. Injecting a fragment not listed here fails at runtime, because no injector
 * factory is bound for its class.
 */
package com.zenrivio.billingui.dagger

import com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment
import com.zenrivio.billingui.fragment.ComparePlanFragment
import com.zenrivio.billingui.fragment.CurrentPlanDialogFragment
import com.zenrivio.billingui.fragment.PlanDetailsFragment
import com.zenrivio.billingui.fragment.PurchaseCelebrationFragment
import com.zenrivio.billingui.fragment.SubscriptionDetailFragment
import com.zenrivio.billingui.fragment.SubscriptionExpireFragment
import com.zenrivio.billingui.fragment.SubscriptionFragment
import com.zenrivio.billingui.fragment.SubscriptionLegalFragment
import com.zenrivio.billingui.fragment.UpsellCatalogFragment
import com.zenrivio.billingui.fragment.UpsellExploreFeatureFragment
import com.zenrivio.billingui.fragment.north_star.NorthStarPurchaseCelebrationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger only reads the declarations; no method here is called or implemented by
 * hand.
 */
@Module
abstract class BillingUIFragmentModule {

    @ContributesAndroidInjector abstract fun contributeSubscriptionFragment(): SubscriptionFragment


    @ContributesAndroidInjector  abstract fun contributeChildSubscriptionExpiredFragment(): ChildSubscriptionExpiredFragment

    @ContributesAndroidInjector  abstract fun contributeSubscriptionExpireFragment(): SubscriptionExpireFragment

    @ContributesAndroidInjector  abstract fun contributeUpsellCatalogFragment(): UpsellCatalogFragment

    @ContributesAndroidInjector abstract fun contributeComparePlanFragment(): ComparePlanFragment

    @ContributesAndroidInjector abstract fun contributeCurrentPlanDialogFragment(): CurrentPlanDialogFragment

    /**
     * The return type, not the method name, decides which fragment gets the injector, so this
     * entry serves SubscriptionLegalFragment.
     */
    @ContributesAndroidInjector abstract fun contributeSubscriptionDetailsFragment(): SubscriptionLegalFragment

    /**
     * The north_star celebration fragment is a separate class from PurchaseCelebrationFragment and
     * needs its own entry.
     */
    @ContributesAndroidInjector abstract fun contributeNorthStarPurchaseCelebrationFragment(): NorthStarPurchaseCelebrationFragment

    @ContributesAndroidInjector abstract fun contributePurchaseCelebrationFragment(): PurchaseCelebrationFragment

    @ContributesAndroidInjector abstract fun contributePlanDetailsFragment(): PlanDetailsFragment

    @ContributesAndroidInjector abstract fun contributeUpsellExploreFeatureFragment(): UpsellExploreFeatureFragment

    /**
     * This entry likewise serves SubscriptionDetailFragment. Each fragment class can be
     * contributed only once within a component, or Dagger reports a duplicate map key.
     */
    @ContributesAndroidInjector abstract fun contributeNewPlanDetailFragment(): SubscriptionDetailFragment

}
