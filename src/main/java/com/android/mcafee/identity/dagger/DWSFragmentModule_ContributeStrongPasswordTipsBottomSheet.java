/*
 * Adds StrongPasswordTipsBottomSheet to dagger.android injection by declaring its child
 * subcomponent and binding that subcomponent's factory into the class-keyed factory map read at
 * injection time.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.StrongPasswordTipsBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeStrongPasswordTipsBottomSheet.StrongPasswordTipsBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeStrongPasswordTipsBottomSheet {
  private DWSFragmentModule_ContributeStrongPasswordTipsBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(StrongPasswordTipsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StrongPasswordTipsBottomSheetSubcomponent.Factory factory);

  // The subcomponent lists no modules of its own, so the sheet's injected members must be
  // satisfied by the parent component's bindings or by @Inject constructors.
  @Subcomponent
  public interface StrongPasswordTipsBottomSheetSubcomponent
      extends AndroidInjector<StrongPasswordTipsBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StrongPasswordTipsBottomSheet> {}
  }
}
