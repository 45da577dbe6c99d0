package com.zenrivio.parental.dagger;

import com.zenrivio.parental.fragment.ChildMaxLimitBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent used to inject ChildMaxLimitBottomSheet; the private constructor keeps
 * this module holder from being instantiated.
 */
@dagger.Module(
    subcomponents = ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet.ChildMaxLimitBottomSheetSubcomponent.class
)
public abstract class ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet {
  private ParentalControlsUIFragmentModule_ContributeChildMaxLimitBottomSheet() {}

  @Subcomponent
  public interface ChildMaxLimitBottomSheetSubcomponent extends AndroidInjector<ChildMaxLimitBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChildMaxLimitBottomSheet> {
    }
  }
}
