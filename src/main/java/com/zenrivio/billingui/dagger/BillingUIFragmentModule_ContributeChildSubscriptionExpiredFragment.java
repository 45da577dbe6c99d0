package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Binds a per-fragment subcomponent so dagger.android can inject ChildSubscriptionExpiredFragment
 * through AndroidInjector.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment.ChildSubscriptionExpiredFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment {

    @Subcomponent
    public interface ChildSubscriptionExpiredFragmentSubcomponent extends AndroidInjector<ChildSubscriptionExpiredFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChildSubscriptionExpiredFragment> {
        }
    }

    /**
     * Private constructor: the module is only a holder for its annotations.
     */
    private BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment() {
    }

}
