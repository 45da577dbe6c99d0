/*
 * Registers WifiErrorFragment for dagger.android injection by mapping WifiErrorFragment.class to
 * the factory of a subcomponent typed to that fragment.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiErrorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiErrorScreen.WifiErrorFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiErrorScreen {
  private WifiUIFragmentModule_ContributeWifiErrorScreen() {}

  /**
   * The parameter type is the concrete subcomponent factory; Dagger widens it to
   * AndroidInjector.Factory<?> so that entries for different classes can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(WifiErrorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WifiErrorFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface WifiErrorFragmentSubcomponent extends AndroidInjector<WifiErrorFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiErrorFragment> {
    }
  }
}
