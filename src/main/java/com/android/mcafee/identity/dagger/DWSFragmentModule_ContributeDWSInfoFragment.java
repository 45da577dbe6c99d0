package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent so DWSInfoFragment can be member-injected through AndroidInjector.
 */
@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSInfoFragment.DWSInfoFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSInfoFragment {

    private DWSFragmentModule_ContributeDWSInfoFragment() {
    }

    @Subcomponent
    public interface DWSInfoFragmentSubcomponent extends AndroidInjector<DWSInfoFragment> {

        /**
         * Dagger calls this factory to build the subcomponent for each DWSInfoFragment it injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSInfoFragment> {
        }
    }
}
