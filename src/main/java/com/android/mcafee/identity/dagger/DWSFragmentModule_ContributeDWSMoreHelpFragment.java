/*
 * Sets up a subcomponent that injects DWSMoreHelpFragment and binds the subcomponent's factory
 * into the injector map, using the fragment's class as the key.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSMoreHelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSMoreHelpFragment.DWSMoreHelpFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSMoreHelpFragment {

    private DWSFragmentModule_ContributeDWSMoreHelpFragment() {
    }

    // @Binds only aliases the Dagger-built factory to the map's value type; it adds no logic.
    @Binds
    @IntoMap
    @ClassKey(DWSMoreHelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSMoreHelpFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSMoreHelpFragmentSubcomponent extends AndroidInjector<DWSMoreHelpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSMoreHelpFragment> {
        }
    }
}
