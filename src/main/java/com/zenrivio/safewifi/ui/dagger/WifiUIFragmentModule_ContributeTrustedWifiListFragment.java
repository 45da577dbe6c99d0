/*
 * Contributes an injector for TrustedWifiListFragment to dagger.android. Its subcomponent factory
 * is bound into the class-keyed map of AndroidInjector factories, so the fragment's fields can be
 * filled by the subcomponent this module attaches.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustedWifiListFragment.TrustedWifiListFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustedWifiListFragment {
  private WifiUIFragmentModule_ContributeTrustedWifiListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrustedWifiListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustedWifiListFragmentSubcomponent.Factory factory);

  /**
   * Extending AndroidInjector gives this interface inject(TrustedWifiListFragment); it adds no
   * methods of its own.
   */
  @Subcomponent
  public interface TrustedWifiListFragmentSubcomponent extends AndroidInjector<TrustedWifiListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustedWifiListFragment> {
    }
  }
}
