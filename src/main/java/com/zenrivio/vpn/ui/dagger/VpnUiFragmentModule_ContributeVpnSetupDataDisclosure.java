/*
 * Tells Dagger's Android injection how to inject a VpnSetupDataDisclosure. The map entry keyed by
 * that class points to the factory of a subcomponent whose only job is to inject that one type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupDataDisclosure.VpnSetupDataDisclosureSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupDataDisclosure {
  private VpnUiFragmentModule_ContributeVpnSetupDataDisclosure() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so looking up
   * VpnSetupDataDisclosure returns this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSetupDataDisclosure.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSetupDataDisclosureSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSetupDataDisclosureSubcomponent extends AndroidInjector<VpnSetupDataDisclosure> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupDataDisclosure> {}
  }
}
