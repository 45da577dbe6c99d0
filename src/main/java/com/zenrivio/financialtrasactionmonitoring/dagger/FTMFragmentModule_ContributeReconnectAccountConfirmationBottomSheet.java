package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ReconnectAccountConfirmationBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects ReconnectAccountConfirmationBottomSheet; removing it
 * leaves that sheet with no injector in the android injection map.
 */
@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet.ReconnectAccountConfirmationBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet {
  private FTMFragmentModule_ContributeReconnectAccountConfirmationBottomSheet() {}

  @Subcomponent
  public interface ReconnectAccountConfirmationBottomSheetSubcomponent extends AndroidInjector<ReconnectAccountConfirmationBottomSheet> {
    /**
     * Factory that creates one injector per ReconnectAccountConfirmationBottomSheet instance being
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReconnectAccountConfirmationBottomSheet> {}
  }
}
