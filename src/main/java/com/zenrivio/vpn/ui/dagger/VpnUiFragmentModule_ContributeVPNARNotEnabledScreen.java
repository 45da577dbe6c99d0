/*
 * Sets up dagger.android member injection for VPNARNotEnabledScreen, keyed in the injector map by
 * that screen's class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VPNARNotEnabledScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVPNARNotEnabledScreen.VPNARNotEnabledScreenSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVPNARNotEnabledScreen {
    // Dagger reads only the annotations here, so the private constructor keeps the class from ever
    // being instantiated.
    private VpnUiFragmentModule_ContributeVPNARNotEnabledScreen() {

    }

    @Binds
    @IntoMap
    @ClassKey(VPNARNotEnabledScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNARNotEnabledScreenSubcomponent.Factory factory);

    // Without declared modules, the screen's injected fields draw on bindings of the parent
    // component.
    @Subcomponent
    public interface VPNARNotEnabledScreenSubcomponent extends AndroidInjector<VPNARNotEnabledScreen> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VPNARNotEnabledScreen> {
        }
    }
}
