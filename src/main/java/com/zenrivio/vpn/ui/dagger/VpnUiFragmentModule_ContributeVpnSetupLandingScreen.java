/*
 * Adds one entry to Dagger's class-keyed map of Android injector factories. The entry is keyed by
 * VpnSetupLandingScreen and points to the factory of a nested subcomponent that injects only that
 * type.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring how to inject the {@link VpnSetupLandingScreen}
 */
@dagger.Module(subcomponents = VpnUiFragmentModule_ContributeVpnSetupLandingScreen.VpnSetupLandingScreenSubcomponent.class)
public abstract class VpnUiFragmentModule_ContributeVpnSetupLandingScreen {
  /**
   * The module is never instantiated; it exists only for its binding declarations.
   */
  private VpnUiFragmentModule_ContributeVpnSetupLandingScreen() {}

  /**
   * Binds the subcomponent factory under the class key, so an injector lookup for
   * VpnSetupLandingScreen finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(VpnSetupLandingScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnSetupLandingScreenSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnSetupLandingScreenSubcomponent extends AndroidInjector<VpnSetupLandingScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnSetupLandingScreen> {}
  }
}
