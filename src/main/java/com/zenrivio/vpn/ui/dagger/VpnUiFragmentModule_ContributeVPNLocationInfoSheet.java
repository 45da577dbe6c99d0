/*
 * Binds the subcomponent factory for VPNLocationInfoSheet into the dagger.android injector map,
 * keyed by the sheet class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VPNLocationInfoSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeVPNLocationInfoSheet.VPNLocationInfoSheetSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVPNLocationInfoSheet {
    // Never instantiated; Dagger uses only the annotations on this abstract class.
    private VpnUiFragmentModule_ContributeVPNLocationInfoSheet() {

    }

    @Binds
    @IntoMap
    @ClassKey(VPNLocationInfoSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNLocationInfoSheetSubcomponent.Factory factory);

    // The subcomponent adds no modules or scope, so it injects the sheet using bindings from its
    // parent.
    @Subcomponent
    public interface VPNLocationInfoSheetSubcomponent extends AndroidInjector<VPNLocationInfoSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VPNLocationInfoSheet> {
        }
    }
}
