/*
 * Registers SuggestDisconnectWifi for member injection by dagger.android. The map entry keyed by
 * SuggestDisconnectWifi.class points at this module's subcomponent factory. That factory's create
 * call takes the instance and returns the injector for it.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.SuggestDisconnectWifi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeSuggestDisconnectWifi.SuggestDisconnectWifiSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeSuggestDisconnectWifi {
  private WifiUIFragmentModule_ContributeSuggestDisconnectWifi() {}

  @Binds
  @IntoMap
  @ClassKey(SuggestDisconnectWifi.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggestDisconnectWifiSubcomponent.Factory factory);

  @Subcomponent
  public interface SuggestDisconnectWifiSubcomponent extends AndroidInjector<SuggestDisconnectWifi> {
    /**
     * The body is empty because create(instance) comes from AndroidInjector.Factory and returns
     * the subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SuggestDisconnectWifi> {
    }
  }
}
