/*
 * Registers VerifyPhoneNumberOtpBottomSheet with Dagger's Android injection. A subcomponent is
 * declared for the sheet, and its factory is bound into the injector map under the sheet's class.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.VerifyPhoneNumberOtpBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet.VerifyPhoneNumberOtpBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet {
  private UserManagementFragmentModule_ContributeVerifyPhoneNumberBottomSheet() {}

  /**
   * The map key is VerifyPhoneNumberOtpBottomSheet.class. The module's name leaves out Otp, but
   * only the key decides which class this factory serves.
   */
  @Binds
  @IntoMap
  @ClassKey(VerifyPhoneNumberOtpBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyPhoneNumberOtpBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface VerifyPhoneNumberOtpBottomSheetSubcomponent extends AndroidInjector<VerifyPhoneNumberOtpBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyPhoneNumberOtpBottomSheet> {}
  }
}
