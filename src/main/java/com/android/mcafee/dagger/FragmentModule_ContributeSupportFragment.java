package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.support.SupportFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSupportFragment.SupportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSupportFragment {

    /**
     * Private so this holder class is never instantiated; it only exists to declare the
     * subcomponent.
     */
    private FragmentModule_ContributeSupportFragment() {
        // empty
    }

    /**
     * One injector per support fragment instance; it fills its injected members when it asks.
     */
    @Subcomponent
    public interface SupportFragmentSubcomponent extends AndroidInjector<SupportFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportFragment> {

        }
    }
}
