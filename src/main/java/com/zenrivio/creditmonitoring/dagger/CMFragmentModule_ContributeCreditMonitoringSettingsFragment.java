/*
 * Provides dagger.android injection for CreditMonitoringSettingsFragment through a nested
 * subcomponent whose factory is bound into the class-keyed injector-factory map.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringSettingsFragment.CreditMonitoringSettingsFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringSettingsFragment {
  private CMFragmentModule_ContributeCreditMonitoringSettingsFragment() {}

  // When the settings fragment requests injection, its class is looked up in this map, the factory
  // found here creates the subcomponent, and the subcomponent injects the fragment.
  @Binds
  @IntoMap
  @ClassKey(CreditMonitoringSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditMonitoringSettingsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface CreditMonitoringSettingsFragmentSubcomponent extends AndroidInjector<CreditMonitoringSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringSettingsFragment> {}
  }
}
