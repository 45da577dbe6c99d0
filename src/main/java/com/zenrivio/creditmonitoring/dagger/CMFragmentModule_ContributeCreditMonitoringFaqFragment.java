/*
 * Registers CreditMonitoringFaqFragment for dagger.android injection, pairing its class key with
 * the factory of a nested subcomponent that injects it.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringFaqFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringFaqFragment.CreditMonitoringFaqFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringFaqFragment {
  private CMFragmentModule_ContributeCreditMonitoringFaqFragment() {}

  // Binds maps the subcomponent factory to the wider AndroidInjector.Factory<?> type, so it can
  // sit in one map with the factories from the other fragment modules.
  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringFaqFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringFaqFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditMonitoringFaqFragmentSubcomponent extends AndroidInjector<CreditMonitoringFaqFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringFaqFragment> {}
  }
}
