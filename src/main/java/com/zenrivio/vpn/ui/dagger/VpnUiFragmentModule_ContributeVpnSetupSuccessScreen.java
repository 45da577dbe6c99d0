package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a Dagger subcomponent so the setup success fragment can be injected through
 * AndroidInjector; the class is never instantiated.
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupSuccessScreen.VpnSetupSuccessScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupSuccessScreen {
  private VpnUiFragmentModule_ContributeVpnSetupSuccessScreen() {}

  @Subcomponent
  public interface VpnSetupSuccessScreenSubcomponent extends AndroidInjector<VpnSetupSuccessScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupSuccessScreen> {}
  }
}
