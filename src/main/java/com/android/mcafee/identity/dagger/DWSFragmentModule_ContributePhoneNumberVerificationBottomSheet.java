/*
 * Makes PhoneNumberVerificationBottomSheet injectable through dagger.android by declaring a child
 * subcomponent for it and adding that subcomponent's factory to the class-keyed map of
 * AndroidInjector factories.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.PhoneNumberVerificationBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DWSFragmentModule_ContributePhoneNumberVerificationBottomSheet.PhoneNumberVerificationBottomSheetSubcomponent.class,
        })
public abstract class DWSFragmentModule_ContributePhoneNumberVerificationBottomSheet {
  private DWSFragmentModule_ContributePhoneNumberVerificationBottomSheet() {}

  // A @Binds method has no body; Dagger uses the subcomponent factory it implements as the map
  // value, typed as the wildcard factory the map expects.
  @Binds
  @IntoMap
  @ClassKey(PhoneNumberVerificationBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhoneNumberVerificationBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface PhoneNumberVerificationBottomSheetSubcomponent
      extends AndroidInjector<PhoneNumberVerificationBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneNumberVerificationBottomSheet> {}
  }
}
