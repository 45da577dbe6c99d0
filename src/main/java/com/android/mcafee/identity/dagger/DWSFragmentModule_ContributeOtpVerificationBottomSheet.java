/*
 * Puts OtpVerificationBottomSheet into dagger.android injection. The module declares a child
 * subcomponent that injects the sheet's members and binds that subcomponent's factory into the map
 * of injector factories keyed by class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.OtpVerificationBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributeOtpVerificationBottomSheet.OtpVerificationBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributeOtpVerificationBottomSheet {
  // The private constructor keeps the abstract module from ever being instantiated, since Dagger
  // only reads its declarations.
  private DWSFragmentModule_ContributeOtpVerificationBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(OtpVerificationBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtpVerificationBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface OtpVerificationBottomSheetSubcomponent
      extends AndroidInjector<OtpVerificationBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtpVerificationBottomSheet> {}
  }
}
