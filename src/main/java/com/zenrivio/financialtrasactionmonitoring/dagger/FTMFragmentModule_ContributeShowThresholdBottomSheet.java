package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ShowThresholdBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects ShowThresholdBottomSheet; removing it leaves that sheet
 * with no injector when it asks for injection.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeShowThresholdBottomSheet.ShowThresholdBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeShowThresholdBottomSheet {
  private FTMFragmentModule_ContributeShowThresholdBottomSheet() {}

  @Subcomponent
  public interface ShowThresholdBottomSheetSubcomponent extends AndroidInjector<ShowThresholdBottomSheet> {
    /**
     * Factory that creates one injector per ShowThresholdBottomSheet instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowThresholdBottomSheet> {}
  }
}
