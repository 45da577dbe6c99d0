package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects SubscriptionFragment through dagger.android.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionFragment.SubscriptionFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionFragment {

    @Subcomponent
    public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {
        }
    }

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private BillingUIFragmentModule_ContributeSubscriptionFragment() {
    }

}
