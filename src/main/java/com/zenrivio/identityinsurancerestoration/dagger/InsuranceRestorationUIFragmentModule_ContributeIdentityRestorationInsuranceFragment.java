package com.zenrivio.identityinsurancerestoration.dagger;

import com.zenrivio.identityinsurancerestoration.ui.fragment.IdentityRestorationInsuranceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This is used by dagger.
 */
@dagger.Module(subcomponents =
        InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment.IdentityRestorationInsuranceFragmentSubcomponent.class)
public abstract class InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment {
    /**
     * The private constructor means the module is only read by Dagger through its annotations and
     * is never instantiated.
     */
    private InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment() {
    }

    @Subcomponent
    public interface IdentityRestorationInsuranceFragmentSubcomponent extends AndroidInjector<IdentityRestorationInsuranceFragment> {
        /**
         * Dagger uses this factory to build the subcomponent that injects an
         * IdentityRestorationInsuranceFragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentityRestorationInsuranceFragment> {
        }
    }
}
