/*
 * Tells Dagger's Android injection how to inject a VpnSetupErrorFragment. The map entry keyed by
 * that class points to the factory of a subcomponent whose only job is to inject that one type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetupErrorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupErrorFragment.VpnSetupErrorFragmentSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupErrorFragment {
  private VpnUiFragmentModule_ContributeVpnSetupErrorFragment() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so looking up
   * VpnSetupErrorFragment returns this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSetupErrorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSetupErrorFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSetupErrorFragmentSubcomponent extends AndroidInjector<VpnSetupErrorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupErrorFragment> {}
  }
}
