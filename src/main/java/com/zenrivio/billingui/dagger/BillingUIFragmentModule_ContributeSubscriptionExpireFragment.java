package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionExpireFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects SubscriptionExpireFragment through dagger.android.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionExpireFragment.SubscriptionExpireFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionExpireFragment {

    @Subcomponent
    public interface SubscriptionExpireFragmentSubcomponent extends AndroidInjector<SubscriptionExpireFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionExpireFragment> {
        }
    }

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private BillingUIFragmentModule_ContributeSubscriptionExpireFragment() {
    }

}
