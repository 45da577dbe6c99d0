/*
 * Enables dagger.android injection for TrialExpiredFragment. A per-fragment subcomponent is
 * declared, and its factory is contributed to the class-keyed multibound map consulted by the
 * dispatching injector.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeTrialExpiredFragment.TrialExpiredFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTrialExpiredFragment {

    /**
     * Never created; Dagger uses only the abstract declarations.
     */
    private FragmentModule_ContributeTrialExpiredFragment() {
        // empty
    }

    /**
     * Keyed by TrialExpiredFragment.class. The wildcard return type lets this entry share a map
     * with the other fragment factories.
     */
    @Binds
    @IntoMap
    @ClassKey(TrialExpiredFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TrialExpiredFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TrialExpiredFragmentSubcomponent extends AndroidInjector<TrialExpiredFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrialExpiredFragment> {

        }
    }
}
