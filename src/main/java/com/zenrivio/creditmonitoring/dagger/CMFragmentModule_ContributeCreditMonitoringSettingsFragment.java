package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module registers a subcomponent through which AndroidInjector injects
 * CreditMonitoringSettingsFragment.
 */
@dagger.Module(
    subcomponents = {
        CMFragmentModule_ContributeCreditMonitoringSettingsFragment.CreditMonitoringSettingsFragmentSubcomponent.class
    }
)
public abstract class CMFragmentModule_ContributeCreditMonitoringSettingsFragment {
  // The private constructor ensures this declaration-only module is never created.
  private CMFragmentModule_ContributeCreditMonitoringSettingsFragment() {}

  @Subcomponent
  public interface CreditMonitoringSettingsFragmentSubcomponent extends AndroidInjector<CreditMonitoringSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditMonitoringSettingsFragment> {}
  }
}
