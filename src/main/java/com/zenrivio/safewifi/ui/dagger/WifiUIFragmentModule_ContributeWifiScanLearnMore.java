/*
 * Lets WiFiScanInfoFragment be injected through dagger.android. The subcomponent typed to the
 * fragment is attached to this module, and its factory is bound into the class-keyed injector map
 * under WiFiScanInfoFragment.class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiScanLearnMore.WiFiScanInfoFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiScanLearnMore {
  /**
   * The constructor is private because Dagger needs no module instance for abstract bindings, so
   * none is ever created.
   */
  private WifiUIFragmentModule_ContributeWifiScanLearnMore() {}

  @Binds
  @IntoMap
  @ClassKey(WiFiScanInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WiFiScanInfoFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface WiFiScanInfoFragmentSubcomponent extends AndroidInjector<WiFiScanInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WiFiScanInfoFragment> {
    }
  }
}
