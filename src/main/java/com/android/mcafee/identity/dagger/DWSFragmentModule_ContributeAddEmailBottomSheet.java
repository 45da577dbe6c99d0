package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent so AddEmailBottomSheet can get its dependencies injected through
 * AndroidInjector.
 */
@dagger.Module(subcomponents = {DWSFragmentModule_ContributeAddEmailBottomSheet.AddEmailBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeAddEmailBottomSheet {

    private DWSFragmentModule_ContributeAddEmailBottomSheet() {
    }

    @Subcomponent
    public interface AddEmailBottomSheetSubcomponent extends AndroidInjector<AddEmailBottomSheet> {

        /**
         * The factory builds the subcomponent for a given AddEmailBottomSheet instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddEmailBottomSheet> {
        }
    }
}
