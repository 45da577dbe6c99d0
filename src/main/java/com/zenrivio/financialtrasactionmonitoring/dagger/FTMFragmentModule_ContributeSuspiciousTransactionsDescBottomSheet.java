/*
 * Wires SuspiciousTransactionsDescBottomSheet into dagger-android injection. It declares a
 * subcomponent for the sheet and binds the subcomponent's factory into the class-keyed map of
 * injector factories, so an injection request from that sheet resolves to this factory.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDescBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeSuspiciousTransactionsDescBottomSheet.SuspiciousTransactionsDescBottomSheetSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeSuspiciousTransactionsDescBottomSheet {
  private FTMFragmentModule_ContributeSuspiciousTransactionsDescBottomSheet() {}

  /**
   * A second entry keyed on this class anywhere in the same graph would make Dagger reject the map
   * for a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(SuspiciousTransactionsDescBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuspiciousTransactionsDescBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface SuspiciousTransactionsDescBottomSheetSubcomponent extends AndroidInjector<SuspiciousTransactionsDescBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuspiciousTransactionsDescBottomSheet> {}
  }
}
