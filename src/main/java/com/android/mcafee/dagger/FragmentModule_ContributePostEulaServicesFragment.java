/*
 * Registers PostEulaServicesFragment for dagger.android injection. Its subcomponent injects one
 * fragment, and the factory is added to the class-keyed injector map read by the dispatching
 * injector.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.framework.PostEulaServicesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributePostEulaServicesFragment.PostEulaServicesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePostEulaServicesFragment {

    /**
     * Private and empty to block creating the module.
     */
    private FragmentModule_ContributePostEulaServicesFragment() {
        // empty
    }

    /**
     * Binds the subcomponent factory as the value for key PostEulaServicesFragment.class. That key
     * must be unique across the map.
     */
    @Binds
    @IntoMap
    @ClassKey(PostEulaServicesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PostEulaServicesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PostEulaServicesFragmentSubcomponent extends AndroidInjector<PostEulaServicesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostEulaServicesFragment> {

        }
    }
}
