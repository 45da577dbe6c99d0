/*
 * Adds VpnCellularNetworkConnectionFragment to dagger.android injection by mapping the fragment
 * class to its subcomponent factory.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.setupvpn.VpnCellularNetworkConnectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeVpnCellularNetworkConnectionFragment.VpnCellularNetworkConnectionFragmentSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVpnCellularNetworkConnectionFragment {
    private VpnUiFragmentModule_ContributeVpnCellularNetworkConnectionFragment() {

    }

    // Dagger treats this abstract method as a declaration only. With @IntoMap, the bound factory
    // joins a map that other contributing modules also feed.
    @Binds
    @IntoMap
    @ClassKey(VpnCellularNetworkConnectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnCellularNetworkConnectionFragmentSubcomponent.Factory factory);

    // No modules or scope are declared, so the fragment's injected fields rely on the parent
    // component's bindings.
    @Subcomponent
    public interface VpnCellularNetworkConnectionFragmentSubcomponent extends AndroidInjector<VpnCellularNetworkConnectionFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnCellularNetworkConnectionFragment> {
        }
    }
}
