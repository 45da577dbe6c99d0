/*
 * Registers DisconnectSuccessFragment with dagger.android. The abstract bind method puts the
 * fragment's subcomponent factory into the injector-factory map under the fragment's class. A
 * dispatching injector can then find that factory and call inject on a new subcomponent.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.DisconnectSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeDisconnectSuccessFragment.DisconnectSuccessFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeDisconnectSuccessFragment {
  /**
   * The constructor is private because the module has only abstract bindings and is never
   * instantiated.
   */
  private WifiUIFragmentModule_ContributeDisconnectSuccessFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DisconnectSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisconnectSuccessFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface DisconnectSuccessFragmentSubcomponent extends AndroidInjector<DisconnectSuccessFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DisconnectSuccessFragment> {
    }
  }
}
