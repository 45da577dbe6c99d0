/*
 * Lets dagger-android inject FinancialOverLimitLearnMoreFragment. It declares a subcomponent typed
 * to that fragment and places the subcomponent's factory into the injector factory map, keyed by
 * FinancialOverLimitLearnMoreFragment.class, where injection looks it up.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialOverLimitLearnMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFinancialOverLimitLearnMoreFragment.FinancialOverLimitLearnMoreFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFinancialOverLimitLearnMoreFragment {
  /**
   * The private constructor blocks instantiation, since Dagger uses only the abstract declarations
   * on this module.
   */
  private FTMFragmentModule_ContributeFinancialOverLimitLearnMoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FinancialOverLimitLearnMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FinancialOverLimitLearnMoreFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FinancialOverLimitLearnMoreFragmentSubcomponent extends AndroidInjector<FinancialOverLimitLearnMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinancialOverLimitLearnMoreFragment> {}
  }
}
