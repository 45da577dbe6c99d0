package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module is declaring how to inject the {@link VpnSetupLandingScreen}
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupLandingScreen.VpnSetupLandingScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupLandingScreen {
  private VpnUiFragmentModule_ContributeVpnSetupLandingScreen() {}

  @Subcomponent
  public interface VpnSetupLandingScreenSubcomponent extends AndroidInjector<VpnSetupLandingScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupLandingScreen> {}
  }
}
