package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.ChangePasswordHelpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent so ChangePasswordHelpFragment can be member-injected through
 * AndroidInjector.
 */
@dagger.Module(subcomponents = {DWSFragmentModule_ContributeChangePasswordHelpFragment.ChangePasswordHelpFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeChangePasswordHelpFragment {

    private DWSFragmentModule_ContributeChangePasswordHelpFragment() {
    }

    @Subcomponent
    public interface ChangePasswordHelpFragmentSubcomponent extends AndroidInjector<ChangePasswordHelpFragment> {

        /**
         * Dagger calls this factory to build the subcomponent for each ChangePasswordHelpFragment
         * it injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordHelpFragment> {
        }
    }
}
