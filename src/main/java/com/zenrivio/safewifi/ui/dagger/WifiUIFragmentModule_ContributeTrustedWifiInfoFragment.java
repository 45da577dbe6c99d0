/*
 * Registers TrustedWifiInfoFragment with dagger.android by pairing the fragment's class with its
 * subcomponent factory in the multibound AndroidInjector.Factory map.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustedWifiInfoFragment.TrustedWifiInfoFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustedWifiInfoFragment {
  private WifiUIFragmentModule_ContributeTrustedWifiInfoFragment() {}

  /**
   * The key is the fragment class itself, so a lookup must use TrustedWifiInfoFragment.class to
   * reach this factory; binding the same key twice fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TrustedWifiInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustedWifiInfoFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface TrustedWifiInfoFragmentSubcomponent extends AndroidInjector<TrustedWifiInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustedWifiInfoFragment> {
    }
  }
}
