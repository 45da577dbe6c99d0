package com.android.mcafee.pscoreui.dagger;

import com.android.mcafee.pscoreui.fragment.ProtectionScoreGainedBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a per-instance subcomponent so ProtectionScoreGainedBottomSheet can receive members
 * injection through AndroidInjector.
 */
@dagger.Module(subcomponents = ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet.ProtectionScoreGainedBottomSheetSubcomponent.class)
public abstract class ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet {
    private ProtectionScoreFragmentModule_ContributeProtectionScoreGainedBottomSheet() {}

    @Subcomponent
    public interface ProtectionScoreGainedBottomSheetSubcomponent extends AndroidInjector<ProtectionScoreGainedBottomSheet> {

        /**
         * The factory takes the bottom sheet instance and builds its subcomponent on demand.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtectionScoreGainedBottomSheet> {
        }
    }
}
