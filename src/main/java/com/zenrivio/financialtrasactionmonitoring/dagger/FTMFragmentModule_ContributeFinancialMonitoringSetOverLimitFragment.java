/*
 * Makes FinancialMonitoringSetOverLimitFragment injectable through dagger-android. The module
 * declares a subcomponent whose injector targets that fragment and contributes the subcomponent's
 * factory to the injector factory map under the fragment's class key.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFinancialMonitoringSetOverLimitFragment.FinancialMonitoringSetOverLimitFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFinancialMonitoringSetOverLimitFragment {
  private FTMFragmentModule_ContributeFinancialMonitoringSetOverLimitFragment() {}

  /**
   * Only one map entry may use this ClassKey in a graph; a second module keyed on the same class
   * would be rejected as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(FinancialMonitoringSetOverLimitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinancialMonitoringSetOverLimitFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FinancialMonitoringSetOverLimitFragmentSubcomponent extends AndroidInjector<FinancialMonitoringSetOverLimitFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinancialMonitoringSetOverLimitFragment> {}
  }
}
