/*
 * Gives VpnOverViewScreen member injection through dagger.android, keyed in the injector map by
 * the screen class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnOverViewScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeVpnOverViewScreen.VpnOverViewScreenSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVpnOverViewScreen {
    private VpnUiFragmentModule_ContributeVpnOverViewScreen() {

    }

    // A duplicate @ClassKey for VpnOverViewScreen anywhere in the graph makes Dagger reject the
    // map. Subclasses do not match this key.
    @Binds
    @IntoMap
    @ClassKey(VpnOverViewScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnOverViewScreenSubcomponent.Factory factory);

    // Without its own modules, the subcomponent uses the parent's bindings.
    @Subcomponent
    public interface VpnOverViewScreenSubcomponent extends AndroidInjector<VpnOverViewScreen> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnOverViewScreen> {
        }
    }
}
