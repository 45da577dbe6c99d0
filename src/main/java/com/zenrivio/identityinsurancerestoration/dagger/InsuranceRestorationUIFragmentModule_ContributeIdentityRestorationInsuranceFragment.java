/*
 * Declares a Dagger subcomponent that injects IdentityRestorationInsuranceFragment and puts its
 * factory into a map keyed by that fragment class. Dagger's Android injection looks the factory up
 * in that map when the fragment is injected.
 */
package com.zenrivio.identityinsurancerestoration.dagger;

import com.zenrivio.identityinsurancerestoration.ui.fragment.IdentityRestorationInsuranceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is used by dagger.
 */
@dagger.Module(subcomponents =
        InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment.IdentityRestorationInsuranceFragmentSubcomponent.class)
public abstract class InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment {
    /**
     * The private constructor stops instantiation; Dagger reads only the annotations.
     */
    private InsuranceRestorationUIFragmentModule_ContributeIdentityRestorationInsuranceFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdentityRestorationInsuranceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            IdentityRestorationInsuranceFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface IdentityRestorationInsuranceFragmentSubcomponent extends AndroidInjector<IdentityRestorationInsuranceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentityRestorationInsuranceFragment> {
        }
    }
}
