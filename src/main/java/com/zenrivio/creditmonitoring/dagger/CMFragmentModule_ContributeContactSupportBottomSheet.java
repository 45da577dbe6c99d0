package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.ContactSupportBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module only declares a subcomponent so that ContactSupportBottomSheet can be injected
 * through AndroidInjector.
 */
@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeContactSupportBottomSheet.ContactSupportBottomSheetSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeContactSupportBottomSheet {
  // The private constructor stops this holder module from being instantiated.
  private CMFragmentModule_ContributeContactSupportBottomSheet() {}

  @Subcomponent
  public interface ContactSupportBottomSheetSubcomponent extends AndroidInjector<ContactSupportBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactSupportBottomSheet> {}
  }
}
