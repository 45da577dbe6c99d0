/*
 * Wires DisconnectWifiInstructionsFragment into dagger.android member injection by adding its
 * subcomponent factory to the injector map under the fragment's class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.unsafewifi.DisconnectWifiInstructionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeDisconnectWifiInstructionsFragment.DisconnectWifiInstructionsFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeDisconnectWifiInstructionsFragment {
    private VpnUiFragmentModule_ContributeDisconnectWifiInstructionsFragment() {

    }

    // The map key is the exact class, so a subclass of the fragment would find no entry. Another
    // @ClassKey for the same class elsewhere makes Dagger reject the duplicate when building the
    // graph.
    @Binds
    @IntoMap
    @ClassKey(DisconnectWifiInstructionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DisconnectWifiInstructionsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DisconnectWifiInstructionsFragmentSubcomponent extends AndroidInjector<DisconnectWifiInstructionsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DisconnectWifiInstructionsFragment> {
        }
    }
}
