/*
 * Registers injection for NorthStartSettingsFragment. The subcomponent below injects one instance,
 * and the binding contributes its factory to the class-keyed map that the dispatching injector
 * uses to serve that fragment.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarSettingsFragment.NorthStartSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarSettingsFragment {

    /**
     * Private and empty, so the module is never instantiated.
     */
    private FragmentModule_ContributeNorthStarSettingsFragment() {
        // empty
    }

    /**
     * The map key is NorthStartSettingsFragment.class and must not collide with another entry's
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStartSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStartSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStartSettingsFragmentSubcomponent extends AndroidInjector<NorthStartSettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStartSettingsFragment> {

        }
    }
}
