/*
 * Connects RemovePhoneNumberBottomSheet to Dagger's Android injection through a dedicated
 * subcomponent whose factory is bound into the class-keyed injector map.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.myaccount.RemovePhoneNumberBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeRemovePhoneNumberBottomSheet.RemovePhoneNumberBottomSheetSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeRemovePhoneNumberBottomSheet {
  private UserManagementFragmentModule_ContributeRemovePhoneNumberBottomSheet() {}

  /**
   * If another module also bound a factory under RemovePhoneNumberBottomSheet.class into the same
   * map, Dagger would reject the duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(RemovePhoneNumberBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemovePhoneNumberBottomSheetSubcomponent.Factory factory);

  /**
   * Declares only the injector type; its members come from AndroidInjector.
   */
  @Subcomponent
  public interface RemovePhoneNumberBottomSheetSubcomponent extends AndroidInjector<RemovePhoneNumberBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemovePhoneNumberBottomSheet> {}
  }
}
