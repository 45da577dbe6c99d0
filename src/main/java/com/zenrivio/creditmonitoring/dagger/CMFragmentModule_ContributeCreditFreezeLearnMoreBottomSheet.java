/*
 * Provides injection for CreditFreezeLearnMoreBottomSheet through a nested subcomponent whose
 * factory is added to the injector-factory map with that class as its key.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditFreezeLearnMoreBottomSheet.CreditFreezeLearnMoreBottomSheetSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditFreezeLearnMoreBottomSheet {
  private CMFragmentModule_ContributeCreditFreezeLearnMoreBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(CreditFreezeLearnMoreBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditFreezeLearnMoreBottomSheetSubcomponent.Factory factory);

  // The Subcomponent.Factory annotation marks the nested Factory as the way to create this
  // subcomponent, and create takes the bottom sheet instance that will be injected.
  @Subcomponent
  public interface CreditFreezeLearnMoreBottomSheetSubcomponent extends AndroidInjector<CreditFreezeLearnMoreBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditFreezeLearnMoreBottomSheet> {}
  }
}
