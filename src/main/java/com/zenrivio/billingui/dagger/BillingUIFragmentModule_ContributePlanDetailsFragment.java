package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.PlanDetailsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects PlanDetailsFragment through dagger.android.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributePlanDetailsFragment.PlanDetailsFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributePlanDetailsFragment {

    @Subcomponent
    public interface PlanDetailsFragmentSubcomponent extends AndroidInjector<PlanDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlanDetailsFragment> {
        }
    }

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private BillingUIFragmentModule_ContributePlanDetailsFragment() {
    }

}
