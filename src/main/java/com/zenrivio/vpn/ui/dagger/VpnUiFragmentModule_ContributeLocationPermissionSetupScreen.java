/*
 * Connects LocationPermissionSetupScreen to dagger.android: a map entry keyed by the screen class
 * points at the factory for a subcomponent that injects it.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.LocationPermissionSetupScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeLocationPermissionSetupScreen.LocationPermissionSetupScreenSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeLocationPermissionSetupScreen {
    // Never instantiated; Dagger only processes the annotations on this abstract class.
    private VpnUiFragmentModule_ContributeLocationPermissionSetupScreen() {

    }

    // Because of @IntoMap, this adds one entry to a map shared with the other contributing modules
    // rather than a standalone binding.
    @Binds
    @IntoMap
    @ClassKey(LocationPermissionSetupScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationPermissionSetupScreenSubcomponent.Factory factory);

    @Subcomponent
    public interface LocationPermissionSetupScreenSubcomponent extends AndroidInjector<LocationPermissionSetupScreen> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationPermissionSetupScreen> {
        }
    }
}
