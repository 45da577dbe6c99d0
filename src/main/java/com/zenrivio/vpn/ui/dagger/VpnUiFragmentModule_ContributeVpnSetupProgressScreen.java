package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a Dagger subcomponent so the setup progress fragment can be injected through
 * AndroidInjector; the class is never instantiated.
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupProgressScreen.VpnSetupProgressScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupProgressScreen {
  private VpnUiFragmentModule_ContributeVpnSetupProgressScreen() {}

  @Subcomponent
  public interface VpnSetupProgressScreenSubcomponent extends AndroidInjector<VpnSetupProgressScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupProgressScreen> {}
  }
}
