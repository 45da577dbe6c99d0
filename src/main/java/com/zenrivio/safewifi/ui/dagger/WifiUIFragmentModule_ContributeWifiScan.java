/*
 * Registers WifiScanFragment with dagger.android by mapping WifiScanFragment.class to the factory
 * of the subcomponent declared below.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiScan.WifiScanFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiScan {
  private WifiUIFragmentModule_ContributeWifiScan() {}

  /**
   * A dispatching injector looks up this entry by the fragment's class, calls create with the
   * fragment, and then calls inject on the returned subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(WifiScanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WifiScanFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface WifiScanFragmentSubcomponent extends AndroidInjector<WifiScanFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiScanFragment> {
    }
  }
}
