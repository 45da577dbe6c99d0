/*
 * Makes RemoveAccountBottomSheet injectable through dagger-android by declaring a subcomponent for
 * it and binding that subcomponent's factory into the class-keyed map of injector factories used
 * when the sheet requests injection.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeRemoveAccountBottomSheet.RemoveAccountBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeRemoveAccountBottomSheet {
  private FTMFragmentModule_ContributeRemoveAccountBottomSheet() {}

  /**
   * IntoMap merges this entry into the map gathered from every installed module like this one.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveAccountBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveAccountBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface RemoveAccountBottomSheetSubcomponent extends AndroidInjector<RemoveAccountBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveAccountBottomSheet> {}
  }
}
