/*
 * Wires FilterTransactionsBottomSheet into dagger-android injection. It declares a subcomponent
 * for the sheet and binds that subcomponent's factory into the map of injector factories keyed by
 * class, which dagger-android searches when the sheet requests injection.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FilterTransactionsBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFilterTransactionsBottomSheet.FilterTransactionsBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFilterTransactionsBottomSheet {
  private FTMFragmentModule_ContributeFilterTransactionsBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(FilterTransactionsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterTransactionsBottomSheetSubcomponent.Factory factory);

  /**
   * Declaring the subcomponent on the module attaches it as a child of whichever component
   * installs this module.
   */
  @Subcomponent
  public interface FilterTransactionsBottomSheetSubcomponent extends AndroidInjector<FilterTransactionsBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterTransactionsBottomSheet> {}
  }
}
