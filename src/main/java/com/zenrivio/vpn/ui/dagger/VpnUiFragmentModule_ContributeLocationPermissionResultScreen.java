/*
 * Registers a per-instance injector for LocationPermissionResultScreen by binding its subcomponent
 * factory into the dagger.android map under the screen class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.LocationPermissionResultScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeLocationPermissionResultScreen.LocationPermissionResultScreenSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeLocationPermissionResultScreen {
    private VpnUiFragmentModule_ContributeLocationPermissionResultScreen() {

    }

    // When injection is requested for a LocationPermissionResultScreen, the dispatching injector
    // finds this factory by the instance's class and calls create with that instance.
    @Binds
    @IntoMap
    @ClassKey(LocationPermissionResultScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationPermissionResultScreenSubcomponent.Factory factory);

    // Extending AndroidInjector limits this subcomponent to injecting members of the one screen
    // type.
    @Subcomponent
    public interface LocationPermissionResultScreenSubcomponent extends AndroidInjector<LocationPermissionResultScreen> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationPermissionResultScreen> {
        }
    }
}
