package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent so AddIdentityBottomSheet can be member-injected through
 * AndroidInjector.
 */
@dagger.Module(subcomponents = {DWSFragmentModule_ContributeAddIdentityBottomSheet.AddIdentityBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeAddIdentityBottomSheet {

    private DWSFragmentModule_ContributeAddIdentityBottomSheet() {
    }

    @Subcomponent
    public interface AddIdentityBottomSheetSubcomponent extends AndroidInjector<AddIdentityBottomSheet> {

        /**
         * Dagger uses this factory to create the subcomponent for each AddIdentityBottomSheet it
         * injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddIdentityBottomSheet> {
        }
    }
}
