package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiErrorFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects WifiErrorFragment; without this module that fragment
 * cannot be injected.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiErrorScreen.WifiErrorFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiErrorScreen {
  /**
   * Private constructor: this class exists only for its annotation.
   */
  private WifiUIFragmentModule_ContributeWifiErrorScreen() {}

  @Subcomponent
  public interface WifiErrorFragmentSubcomponent extends AndroidInjector<WifiErrorFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiErrorFragment> {
    }
  }
}
