/*
 * Registers AggregateAccountsLearnMoreFragment with dagger-android by declaring a subcomponent
 * that injects it and binding that subcomponent's factory into the injector factory map. The map
 * key is the fragment's class, so the lookup matches that class only.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AggregateAccountsLearnMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeAggregateAccountsLearnMoreFragment.AggregateAccountsLearnMoreFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeAggregateAccountsLearnMoreFragment {
  private FTMFragmentModule_ContributeAggregateAccountsLearnMoreFragment() {}

  /**
   * IntoMap adds this one entry to a map shared across modules, rather than providing the factory
   * on its own.
   */
  @Binds
  @IntoMap
  @ClassKey(AggregateAccountsLearnMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AggregateAccountsLearnMoreFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AggregateAccountsLearnMoreFragmentSubcomponent extends AndroidInjector<AggregateAccountsLearnMoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AggregateAccountsLearnMoreFragment> {}
  }
}
