/*
 * Contributes an injector for DWSAccountSuccessFragment: a subcomponent that injects the
 * fragment's members, with its factory bound into the injector map under the fragment's class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSAccountSuccessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSAccountSuccessFragment.DWSAccountSuccessFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSAccountSuccessFragment {

    // Private constructor, as the module only declares bindings and never needs an instance.
    private DWSFragmentModule_ContributeDWSAccountSuccessFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DWSAccountSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSAccountSuccessFragmentSubcomponent.Factory factory);

    // The subcomponent inherits its parent's bindings, so any dependency the fragment asks for
    // must be available there.
    @Subcomponent
    public interface DWSAccountSuccessFragmentSubcomponent extends AndroidInjector<DWSAccountSuccessFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSAccountSuccessFragment> {
        }
    }
}
