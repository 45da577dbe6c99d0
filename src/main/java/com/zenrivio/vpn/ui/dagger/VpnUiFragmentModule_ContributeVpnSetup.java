/*
 * Registers VpnSetup for dagger.android member injection, storing its subcomponent factory in the
 * injector map under the VpnSetup class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnSetup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnSetup.VpnSetupSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnSetup {
    private VpnUiFragmentModule_ContributeVpnSetup() {

    }

    // A second binding with the VpnSetup key elsewhere makes Dagger reject the duplicate map
    // entry.
    @Binds
    @IntoMap
    @ClassKey(VpnSetup.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnSetupSubcomponent.Factory factory);

    @Subcomponent
    public interface VpnSetupSubcomponent extends AndroidInjector<VpnSetup> {
        /**
         * create binds the given VpnSetup into a new subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnSetup> {
        }
    }
}
