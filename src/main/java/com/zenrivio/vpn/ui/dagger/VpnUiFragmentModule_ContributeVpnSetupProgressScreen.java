/*
 * Tells Dagger's Android injection how to inject a VpnSetupProgressScreen. The map entry keyed by
 * that class points to the factory of a subcomponent whose only job is to inject that one type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupProgressScreen.VpnSetupProgressScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupProgressScreen {
  private VpnUiFragmentModule_ContributeVpnSetupProgressScreen() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so looking up
   * VpnSetupProgressScreen returns this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSetupProgressScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSetupProgressScreenSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSetupProgressScreenSubcomponent extends AndroidInjector<VpnSetupProgressScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupProgressScreen> {}
  }
}
