package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiScanFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects WifiScanFragment; without this module that fragment
 * cannot be injected.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiScan.WifiScanFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiScan {
  /**
   * Private constructor: this class only holds the subcomponent declaration.
   */
  private WifiUIFragmentModule_ContributeWifiScan() {}

  @Subcomponent
  public interface WifiScanFragmentSubcomponent extends AndroidInjector<WifiScanFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiScanFragment> {
    }
  }
}
