/*
 * Registers SupportFragment for member injection. The nested subcomponent injects one instance,
 * and its factory is placed in the injector map keyed by SupportFragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.support.SupportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSupportFragment.SupportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSupportFragment {

    /**
     * Private to prevent instantiation of this declaration-only class.
     */
    private FragmentModule_ContributeSupportFragment() {
        // empty
    }

    /**
     * Map key SupportFragment.class must stay unique, or the graph fails to build with a duplicate
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SupportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SupportFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SupportFragmentSubcomponent extends AndroidInjector<SupportFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportFragment> {

        }
    }
}
