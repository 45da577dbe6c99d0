package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionLegalFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the module name, this binds injection for SubscriptionLegalFragment.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionDetailsFragment.SubscriptionLegalFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionDetailsFragment {

    @Subcomponent
    public interface SubscriptionLegalFragmentSubcomponent extends AndroidInjector<SubscriptionLegalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionLegalFragment> {
        }
    }

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private BillingUIFragmentModule_ContributeSubscriptionDetailsFragment() {
    }

}
