/*
 * Registers FinancialTransactionsDetailsFragment for dagger-android injection. The module names a
 * subcomponent for the fragment and contributes that subcomponent's factory to the shared map of
 * injector factories under the fragment's class, so a lookup by that class yields the factory.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialTransactionsDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFinancialTransactionsDetailsFragment.FinancialTransactionsDetailsFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFinancialTransactionsDetailsFragment {
  private FTMFragmentModule_ContributeFinancialTransactionsDetailsFragment() {}

  /**
   * The map is matched on the instance's exact class, so a subclass of the fragment would need its
   * own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FinancialTransactionsDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinancialTransactionsDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FinancialTransactionsDetailsFragmentSubcomponent extends AndroidInjector<FinancialTransactionsDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinancialTransactionsDetailsFragment> {}
  }
}
