/*
 * Lets dagger-android inject AccountSummaryBottomSheet. A subcomponent for that sheet is declared
 * on the module, and its factory is contributed to the class-keyed injector factory map, which is
 * where dagger-android looks when the sheet asks to be injected.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAccountSummaryBottomSheet.AccountSummaryBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAccountSummaryBottomSheet {
  private FTMFragmentModule_ContributeAccountSummaryBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSummaryBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSummaryBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountSummaryBottomSheetSubcomponent extends AndroidInjector<AccountSummaryBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSummaryBottomSheet> {}
  }
}
