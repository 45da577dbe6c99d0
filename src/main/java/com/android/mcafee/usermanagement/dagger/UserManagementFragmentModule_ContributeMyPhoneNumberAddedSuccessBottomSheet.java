/*
 * Registers PhoneNumberAddedSuccessBottomSheet for Dagger's Android injection. The module declares
 * a subcomponent for the sheet and puts its factory into the injector map keyed by the sheet's
 * class.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.PhoneNumberAddedSuccessBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeMyPhoneNumberAddedSuccessBottomSheet.PhoneNumberAddedSuccessBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeMyPhoneNumberAddedSuccessBottomSheet {
  private UserManagementFragmentModule_ContributeMyPhoneNumberAddedSuccessBottomSheet() {}

  /**
   * The key is the sheet class even though the module's name says
   * MyPhoneNumberAddedSuccessBottomSheet; lookups go by the class, not the module name.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneNumberAddedSuccessBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhoneNumberAddedSuccessBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface PhoneNumberAddedSuccessBottomSheetSubcomponent extends AndroidInjector<PhoneNumberAddedSuccessBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneNumberAddedSuccessBottomSheet> {}
  }
}
