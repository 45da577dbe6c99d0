/*
 * Registers a Dagger subcomponent for SubscriptionDetailsFragment and binds its factory into the
 * class-keyed injector map, so Dagger's Android injection can find the injector for that fragment
 * type.
 */
package com.zenrivio.identityinsurancerestoration.dagger;

import com.zenrivio.identityinsurancerestoration.ui.fragment.SubscriptionDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is used by dagger.
 */
@dagger.Module(subcomponents =
        InsuranceRestorationUIFragmentModule_ContributeSubscriptionDetailsFragment.SubscriptionDetailsFragmentSubcomponent.class)
public abstract class InsuranceRestorationUIFragmentModule_ContributeSubscriptionDetailsFragment {
    /**
     * Private so the abstract module is never instantiated; Dagger only reads its annotations.
     */
    private InsuranceRestorationUIFragmentModule_ContributeSubscriptionDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SubscriptionDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SubscriptionDetailsFragmentSubcomponent extends AndroidInjector<SubscriptionDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionDetailsFragment> {
        }
    }
}
