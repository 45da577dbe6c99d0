/*
 * Wires SafeWifiLandingFragment into dagger.android injection. Its subcomponent is listed on the
 * module, and the bind method exposes that subcomponent's factory as an AndroidInjector.Factory
 * under SafeWifiLandingFragment.class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeSafeWifiLandingScreen.SafeWifiLandingFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeSafeWifiLandingScreen {
  private WifiUIFragmentModule_ContributeSafeWifiLandingScreen() {}

  @Binds
  @IntoMap
  @ClassKey(SafeWifiLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SafeWifiLandingFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SafeWifiLandingFragmentSubcomponent extends AndroidInjector<SafeWifiLandingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SafeWifiLandingFragment> {
    }
  }
}
