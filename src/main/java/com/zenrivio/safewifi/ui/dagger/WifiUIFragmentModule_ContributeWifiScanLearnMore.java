package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects WiFiScanInfoFragment; the module must be installed for
 * that fragment to be injected.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiScanLearnMore.WiFiScanInfoFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiScanLearnMore {
  /**
   * Private constructor: this class exists only for its annotation.
   */
  private WifiUIFragmentModule_ContributeWifiScanLearnMore() {}

  @Subcomponent
  public interface WiFiScanInfoFragmentSubcomponent extends AndroidInjector<WiFiScanInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WiFiScanInfoFragment> {
    }
  }
}
