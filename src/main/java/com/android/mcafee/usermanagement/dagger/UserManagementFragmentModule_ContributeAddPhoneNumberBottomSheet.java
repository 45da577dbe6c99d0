/*
 * Lets Dagger's Android injector supply AddPhoneNumberBottomSheet. A subcomponent dedicated to
 * that sheet is declared, and its factory is bound into the class-keyed injector map.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet.AddPhoneNumberBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet {
  /**
   * The private constructor keeps the module from being instantiated; it holds only an abstract
   * binding.
   */
  private UserManagementFragmentModule_ContributeAddPhoneNumberBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(AddPhoneNumberBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddPhoneNumberBottomSheetSubcomponent.Factory factory);

  /**
   * Extends AndroidInjector, so its inject method fills the sheet's injected members.
   */
  @Subcomponent
  public interface AddPhoneNumberBottomSheetSubcomponent extends AndroidInjector<AddPhoneNumberBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPhoneNumberBottomSheet> {}
  }
}
