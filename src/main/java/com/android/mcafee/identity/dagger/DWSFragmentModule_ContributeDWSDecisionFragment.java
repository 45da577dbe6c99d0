/*
 * Wires DWSDecisionFragment into Dagger member injection: its subcomponent does the injecting, and
 * the factory sits in the class-keyed injector map.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSDecisionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSDecisionFragment.DWSDecisionFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSDecisionFragment {

    private DWSFragmentModule_ContributeDWSDecisionFragment() {
    }

    // The key must be unique across all modules that join the same map, or Dagger rejects the
    // duplicate.
    @Binds
    @IntoMap
    @ClassKey(DWSDecisionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSDecisionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSDecisionFragmentSubcomponent extends AndroidInjector<DWSDecisionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSDecisionFragment> {
        }
    }
}
