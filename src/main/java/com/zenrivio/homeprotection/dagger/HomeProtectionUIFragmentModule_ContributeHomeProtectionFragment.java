package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.HomeProtectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Attaches HomeProtectionFragment to Android injection. The module names a subcomponent for it and
 * places that subcomponent's factory in a map keyed by HomeProtectionFragment.class. Injection
 * then resolves the factory by class and lets the created subcomponent fill the fragment.
 */
@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeHomeProtectionFragment.HomeProtectionFragmentSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeHomeProtectionFragment {
    /**
     * A private constructor on an abstract module blocks any instantiation.
     */
    private HomeProtectionUIFragmentModule_ContributeHomeProtectionFragment() {
    }

    /**
     * Adds one entry to the class-keyed factory map. A duplicate key for the same fragment class
     * would make the graph invalid.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeProtectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeProtectionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface HomeProtectionFragmentSubcomponent extends AndroidInjector<HomeProtectionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeProtectionFragment> {
        }
    }
}
