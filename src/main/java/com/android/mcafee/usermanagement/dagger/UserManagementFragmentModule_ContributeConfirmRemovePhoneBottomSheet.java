/*
 * Wires ConfirmRemovePhoneNumberBottomSheet into Dagger's Android injection by declaring its own
 * subcomponent and mapping the sheet's class to that subcomponent's factory.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.ConfirmRemovePhoneNumberBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeConfirmRemovePhoneBottomSheet.ConfirmRemovePhoneNumberBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeConfirmRemovePhoneBottomSheet {
  private UserManagementFragmentModule_ContributeConfirmRemovePhoneBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ConfirmRemovePhoneNumberBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmRemovePhoneNumberBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface ConfirmRemovePhoneNumberBottomSheetSubcomponent extends AndroidInjector<ConfirmRemovePhoneNumberBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmRemovePhoneNumberBottomSheet> {}
  }
}
