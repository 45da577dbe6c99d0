package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupErrorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a Dagger subcomponent so the setup error fragment can be injected through
 * AndroidInjector; the class is never instantiated.
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupErrorFragment.VpnSetupErrorFragmentSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupErrorFragment {
  private VpnUiFragmentModule_ContributeVpnSetupErrorFragment() {}

  @Subcomponent
  public interface VpnSetupErrorFragmentSubcomponent extends AndroidInjector<VpnSetupErrorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupErrorFragment> {}
  }
}
