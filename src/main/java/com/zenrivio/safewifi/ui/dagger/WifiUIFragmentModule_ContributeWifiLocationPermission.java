/*
 * Connects LocationPermissionRequestFragment to dagger.android injection. The module attaches a
 * subcomponent typed to that fragment and binds its factory into the injector-factory map under
 * LocationPermissionRequestFragment.class. A dispatching injector uses that key to find how to
 * inject the fragment.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.LocationPermissionRequestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes its factory available to the bind method below.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiLocationPermission.LocationPermissionRequestFragmentSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiLocationPermission {
  private WifiUIFragmentModule_ContributeWifiLocationPermission() {}

  @Binds
  @IntoMap
  @ClassKey(LocationPermissionRequestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationPermissionRequestFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface LocationPermissionRequestFragmentSubcomponent extends AndroidInjector<LocationPermissionRequestFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LocationPermissionRequestFragment> {
    }
  }
}
