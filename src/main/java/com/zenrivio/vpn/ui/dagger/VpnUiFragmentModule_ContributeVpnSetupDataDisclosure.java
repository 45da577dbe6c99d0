package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares a Dagger subcomponent so the data disclosure fragment can be injected through
 * AndroidInjector; the class is never instantiated.
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupDataDisclosure.VpnSetupDataDisclosureSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupDataDisclosure {
  private VpnUiFragmentModule_ContributeVpnSetupDataDisclosure() {}

  @Subcomponent
  public interface VpnSetupDataDisclosureSubcomponent extends AndroidInjector<VpnSetupDataDisclosure> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupDataDisclosure> {}
  }
}
