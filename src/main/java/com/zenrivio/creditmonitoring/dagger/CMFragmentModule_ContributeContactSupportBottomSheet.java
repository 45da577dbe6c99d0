/*
 * Lets ContactSupportBottomSheet receive injection through dagger.android. The nested subcomponent
 * injects that fragment, and the binding puts the subcomponent's factory into a map keyed by the
 * fragment's class, where the injector lookup finds it.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.ContactSupportBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeContactSupportBottomSheet.ContactSupportBottomSheetSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeContactSupportBottomSheet {
  private CMFragmentModule_ContributeContactSupportBottomSheet() {}

  // Only one map entry may use this ClassKey, so a second binding for ContactSupportBottomSheet
  // would be a duplicate key.
  @Binds
  @IntoMap
  @ClassKey(ContactSupportBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface ContactSupportBottomSheetSubcomponent extends AndroidInjector<ContactSupportBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactSupportBottomSheet> {}
  }
}
