/*
 * Gives CreditAlertTypesBottomSheet its own injection subcomponent and adds that subcomponent's
 * factory to the class-keyed injector-factory map, which is how the sheet is found when it
 * requests injection.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertTypesBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditAlertTypesBottomSheet.CreditAlertTypesBottomSheetSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditAlertTypesBottomSheet {
  private CMFragmentModule_ContributeCreditAlertTypesBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(CreditAlertTypesBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditAlertTypesBottomSheetSubcomponent.Factory factory);

  // Extending AndroidInjector for this one class limits the subcomponent to injecting
  // CreditAlertTypesBottomSheet instances, and its Factory is the type bound above.
  @Subcomponent
  public interface CreditAlertTypesBottomSheetSubcomponent extends AndroidInjector<CreditAlertTypesBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditAlertTypesBottomSheet> {}
  }
}
