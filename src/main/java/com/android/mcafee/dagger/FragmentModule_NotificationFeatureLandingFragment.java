/*
 * Registers FeatureLandingFragment for dagger.android injection. Its subcomponent injects one
 * fragment, and the factory is added to the injector map keyed by FeatureLandingFragment's class
 * for the dispatching injector.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.landing.FeatureLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_NotificationFeatureLandingFragment.FeatureLandingFragmentSubcomponent.class)
public abstract class FragmentModule_NotificationFeatureLandingFragment {

    /**
     * Private so no instance of this module exists.
     */
    private FragmentModule_NotificationFeatureLandingFragment() {
        // empty
    }

    /**
     * Keyed by FeatureLandingFragment.class. Another binding with that key anywhere in the graph
     * would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(FeatureLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeatureLandingFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FeatureLandingFragmentSubcomponent extends AndroidInjector<FeatureLandingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeatureLandingFragment> {

        }
    }
}
