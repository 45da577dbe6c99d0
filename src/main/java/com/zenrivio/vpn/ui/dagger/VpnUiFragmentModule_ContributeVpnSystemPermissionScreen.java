/*
 * Tells Dagger's Android injection how to inject a VpnSystemPermissionScreen. The map entry keyed
 * by that class points to the factory of a subcomponent whose only job is to inject that one type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSystemPermissionScreen.VpnSystemPermissionScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSystemPermissionScreen {
  private VpnUiFragmentModule_ContributeVpnSystemPermissionScreen() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so looking up
   * VpnSystemPermissionScreen returns this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSystemPermissionScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSystemPermissionScreenSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSystemPermissionScreenSubcomponent extends AndroidInjector<VpnSystemPermissionScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSystemPermissionScreen> {}
  }
}
