/*
 * Hooks LocationPermissionRequestScreen into dagger.android injection: its subcomponent factory is
 * bound into the injector map with the screen class as key.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.LocationPermissionRequestScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeLocationPermissionRequestFragment.LocationPermissionRequestScreenSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeLocationPermissionRequestFragment {
    private VpnUiFragmentModule_ContributeLocationPermissionRequestFragment() {

    }

    // Dagger never calls this abstract method. The nested Factory parameter resolves only because
    // the subcomponent is declared on the module above.
    @Binds
    @IntoMap
    @ClassKey(LocationPermissionRequestScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationPermissionRequestScreenSubcomponent.Factory factory);

    @Subcomponent
    public interface LocationPermissionRequestScreenSubcomponent extends AndroidInjector<LocationPermissionRequestScreen> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationPermissionRequestScreen> {
        }
    }
}
