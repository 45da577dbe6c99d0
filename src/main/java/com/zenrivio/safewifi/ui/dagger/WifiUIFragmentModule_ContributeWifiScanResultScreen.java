/*
 * Registers WifiScanResultFragment with dagger.android by binding its subcomponent factory into
 * the injector-factory map under WifiScanResultFragment.class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiScanResultScreen.WifiScanResultFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiScanResultScreen {
  private WifiUIFragmentModule_ContributeWifiScanResultScreen() {}

  @Binds
  @IntoMap
  @ClassKey(WifiScanResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WifiScanResultFragmentSubcomponent.Factory factory);

  /**
   * Its Factory creates one of these for each fragment instance; inject then fills the fragment's
   * fields from the bindings its parent component exposes.
   */
  @Subcomponent
  public interface WifiScanResultFragmentSubcomponent extends AndroidInjector<WifiScanResultFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiScanResultFragment> {
    }
  }
}
