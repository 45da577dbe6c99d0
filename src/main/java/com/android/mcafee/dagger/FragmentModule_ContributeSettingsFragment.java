/*
 * Makes SettingsFragment injectable. The subcomponent below injects one SettingsFragment, and its
 * factory is filed in the multibound map under the fragment's class for the dispatching injector.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingsFragment {

    /**
     * Private so no instance of the module is made.
     */
    private FragmentModule_ContributeSettingsFragment() {
        // empty
    }

    /**
     * The key SettingsFragment.class selects this factory, and a second binding with that key
     * would be rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {

        }
    }
}
