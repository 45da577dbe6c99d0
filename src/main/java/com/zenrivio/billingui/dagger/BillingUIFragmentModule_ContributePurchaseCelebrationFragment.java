package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.PurchaseCelebrationFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects PurchaseCelebrationFragment through dagger.android.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributePurchaseCelebrationFragment.PurchaseCelebrationFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributePurchaseCelebrationFragment {

    @Subcomponent
    public interface PurchaseCelebrationFragmentSubcomponent extends AndroidInjector<PurchaseCelebrationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseCelebrationFragment> {
        }
    }

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private BillingUIFragmentModule_ContributePurchaseCelebrationFragment() {
    }

}
