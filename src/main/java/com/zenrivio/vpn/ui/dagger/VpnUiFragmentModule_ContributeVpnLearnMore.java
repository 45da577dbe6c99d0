/*
 * Makes VpnInfoFragment injectable via dagger.android, with its class as the map key for this
 * subcomponent's factory.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        VpnUiFragmentModule_ContributeVpnLearnMore.VpnInfoFragmentSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVpnLearnMore {
  private VpnUiFragmentModule_ContributeVpnLearnMore() {}

  // The injector map is searched by the fragment's runtime class. The matching entry is this
  // factory, whose create is called with the fragment to inject its members.
  @Binds
  @IntoMap
  @ClassKey(VpnInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VpnInfoFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface VpnInfoFragmentSubcomponent extends AndroidInjector<VpnInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VpnInfoFragment> {}
  }
}
