/*
 * Adds TrustedWifiAddToListFragment to the dagger.android injection map. The bind method maps
 * TrustedWifiAddToListFragment.class to the factory of the subcomponent declared below. Listing
 * that subcomponent on the Module annotation makes it a child of whichever component installs this
 * module.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment.TrustedWifiAddToListFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment {
  /**
   * The module is never instantiated: the constructor is private and every binding is abstract.
   */
  private WifiUIFragmentModule_ContributeTrustedWifiAddToListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrustedWifiAddToListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustedWifiAddToListFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface TrustedWifiAddToListFragmentSubcomponent extends AndroidInjector<TrustedWifiAddToListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustedWifiAddToListFragment> {
    }
  }
}
