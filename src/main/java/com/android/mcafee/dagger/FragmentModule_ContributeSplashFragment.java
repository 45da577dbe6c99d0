/*
 * Wires SplashFragment into dagger.android injection by declaring a one-fragment subcomponent and
 * contributing its factory to the class-keyed map used during injection.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.framework.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSplashFragment {

    /**
     * Empty private constructor; the module is never instantiated.
     */
    private FragmentModule_ContributeSplashFragment() {
        // empty
    }

    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {

        }
    }
}
