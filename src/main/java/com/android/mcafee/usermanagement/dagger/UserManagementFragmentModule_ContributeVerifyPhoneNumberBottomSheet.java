package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.VerifyPhoneNumberOtpBottomSheet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects a VerifyPhoneNumberOtpBottomSheet, despite the shorter
 * module name.
 */
@Module(
  subcomponents = UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet.VerifyPhoneNumberOtpBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet {
  /**
   * Never instantiated; the class exists only for its module annotation.
   */
  private UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet() {}

  @Subcomponent
  public interface VerifyPhoneNumberOtpBottomSheetSubcomponent extends AndroidInjector<VerifyPhoneNumberOtpBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyPhoneNumberOtpBottomSheet> {}
  }
}
