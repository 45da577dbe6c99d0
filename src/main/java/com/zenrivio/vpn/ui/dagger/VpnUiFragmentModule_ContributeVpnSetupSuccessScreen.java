/*
 * Tells Dagger's Android injection how to inject a VpnSetupSuccessScreen. The map entry keyed by
 * that class points to the factory of a subcomponent whose only job is to inject that one type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupSuccessScreen.VpnSetupSuccessScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupSuccessScreen {
  private VpnUiFragmentModule_ContributeVpnSetupSuccessScreen() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so looking up
   * VpnSetupSuccessScreen returns this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSetupSuccessScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSetupSuccessScreenSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSetupSuccessScreenSubcomponent extends AndroidInjector<VpnSetupSuccessScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupSuccessScreen> {}
  }
}
