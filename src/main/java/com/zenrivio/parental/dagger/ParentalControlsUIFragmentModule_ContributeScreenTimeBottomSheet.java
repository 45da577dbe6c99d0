package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ParentScreenTimeBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The module name says screen time bottom sheet, but the injected type is
 * ParentScreenTimeBottomSheet, which this subcomponent serves.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet.ParentScreenTimeBottomSheetSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet {
  private ParentalControlsUIFragmentModule_ContributeScreenTimeBottomSheet() {}

  @Subcomponent
  public interface ParentScreenTimeBottomSheetSubcomponent extends AndroidInjector<ParentScreenTimeBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ParentScreenTimeBottomSheet> {
    }
  }
}
