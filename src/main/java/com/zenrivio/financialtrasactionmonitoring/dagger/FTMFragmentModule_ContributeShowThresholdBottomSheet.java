/*
 * Lets dagger-android inject ShowThresholdBottomSheet. The module declares a subcomponent whose
 * injector targets the sheet and contributes that subcomponent's factory to the injector factory
 * map, keyed by the sheet's class.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ShowThresholdBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeShowThresholdBottomSheet.ShowThresholdBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeShowThresholdBottomSheet {
  private FTMFragmentModule_ContributeShowThresholdBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ShowThresholdBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowThresholdBottomSheetSubcomponent.Factory factory);

  /**
   * Each injection request for the sheet goes through this subcomponent's factory, which builds a
   * new injector.
   */
  @Subcomponent
  public interface ShowThresholdBottomSheetSubcomponent extends AndroidInjector<ShowThresholdBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowThresholdBottomSheet> {}
  }
}
