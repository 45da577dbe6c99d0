/*
 * Provides injection for NoInternetFragment by declaring a per-fragment subcomponent and adding
 * its factory to the injector map keyed by fragment class. The dispatching injector picks this
 * entry when a NoInternetFragment is injected.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.nointernet.fragment.NoInternetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNoInternetFragment.NoInternetFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNoInternetFragment {

    /**
     * Private empty constructor keeps this abstract module from being created.
     */
    private FragmentModule_ContributeNoInternetFragment() {
        // empty
    }

    /**
     * Map key is NoInternetFragment.class and must not be used by another binding.
     */
    @Binds
    @IntoMap
    @ClassKey(NoInternetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NoInternetFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NoInternetFragmentSubcomponent extends AndroidInjector<NoInternetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoInternetFragment> {

        }
    }
}
