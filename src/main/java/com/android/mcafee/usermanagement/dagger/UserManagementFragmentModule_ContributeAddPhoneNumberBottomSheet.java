package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent used to inject an AddPhoneNumberBottomSheet through AndroidInjector.
 */
@Module(
  subcomponents = UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet.AddPhoneNumberBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet {
  /**
   * Never instantiated; the class exists only for its module annotation.
   */
  private UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet() {}

  @Subcomponent
  public interface AddPhoneNumberBottomSheetSubcomponent extends AndroidInjector<AddPhoneNumberBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPhoneNumberBottomSheet> {}
  }
}
