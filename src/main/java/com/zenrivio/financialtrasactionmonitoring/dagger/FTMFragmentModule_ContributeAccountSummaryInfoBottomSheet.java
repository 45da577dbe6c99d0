/*
 * Wires AccountSummaryInfoBottomSheet into dagger-android. The module names a subcomponent whose
 * injector is typed to that sheet and puts the subcomponent's factory into the shared map of
 * injector factories, keyed by AccountSummaryInfoBottomSheet.class.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryInfoBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAccountSummaryInfoBottomSheet.AccountSummaryInfoBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAccountSummaryInfoBottomSheet {
  private FTMFragmentModule_ContributeAccountSummaryInfoBottomSheet() {}

  /**
   * The ClassKey must name exactly the class being injected, because the map is searched by the
   * runtime class of the instance.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountSummaryInfoBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSummaryInfoBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountSummaryInfoBottomSheetSubcomponent extends AndroidInjector<AccountSummaryInfoBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSummaryInfoBottomSheet> {}
  }
}
