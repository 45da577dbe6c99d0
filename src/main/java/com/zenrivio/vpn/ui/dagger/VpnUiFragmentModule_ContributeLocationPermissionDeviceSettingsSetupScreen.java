/*
 * Supplies member injection for LocationPermissionDeviceSettingsSetupScreen by registering a
 * subcomponent whose factory dagger.android fetches from a map keyed by that screen's class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.LocationPermissionDeviceSettingsSetupScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeLocationPermissionDeviceSettingsSetupScreen.LocationPermissionDeviceSettingsSetupScreenSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeLocationPermissionDeviceSettingsSetupScreen {
    private VpnUiFragmentModule_ContributeLocationPermissionDeviceSettingsSetupScreen() {

    }

    @Binds
    @IntoMap
    @ClassKey(LocationPermissionDeviceSettingsSetupScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationPermissionDeviceSettingsSetupScreenSubcomponent.Factory factory);

    // The subcomponent lists no modules and no scope, so the screen's injected fields are
    // satisfied from bindings visible in the parent component that installs this module.
    @Subcomponent
    public interface LocationPermissionDeviceSettingsSetupScreenSubcomponent extends AndroidInjector<LocationPermissionDeviceSettingsSetupScreen> {
        /**
         * Each create call binds the given screen into a fresh subcomponent and returns it as the
         * injector.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationPermissionDeviceSettingsSetupScreen> {
        }
    }
}
