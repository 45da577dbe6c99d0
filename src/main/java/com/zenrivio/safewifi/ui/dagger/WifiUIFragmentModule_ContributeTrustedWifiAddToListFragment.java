package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects TrustedWifiAddToListFragment; without this module that
 * fragment cannot be injected.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment.TrustedWifiAddToListFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment {
  /**
   * Private constructor: this class exists only for its annotation.
   */
  private WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment() {}

  @Subcomponent
  public interface TrustedWifiAddToListFragmentSubcomponent extends AndroidInjector<TrustedWifiAddToListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustedWifiAddToListFragment> {
    }
  }
}
