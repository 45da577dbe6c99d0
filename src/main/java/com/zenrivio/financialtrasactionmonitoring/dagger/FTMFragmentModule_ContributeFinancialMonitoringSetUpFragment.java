/*
 * Registers FinancialMonitoringSetUpFragment with dagger-android. A subcomponent that injects the
 * fragment is declared here, and its factory is bound into the class-keyed map of injector
 * factories, so the fragment's injection request resolves to this factory.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFinancialMonitoringSetUpFragment.FinancialMonitoringSetUpFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFinancialMonitoringSetUpFragment {
  private FTMFragmentModule_ContributeFinancialMonitoringSetUpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FinancialMonitoringSetUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinancialMonitoringSetUpFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FinancialMonitoringSetUpFragmentSubcomponent extends AndroidInjector<FinancialMonitoringSetUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinancialMonitoringSetUpFragment> {}
  }
}
