/*
 * Lets VPNBandwidthBottomSheet get its injected fields from a dedicated subcomponent, whose
 * factory sits in the dagger.android map under the sheet's class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeVPNBandwidthBottomSheet.VPNBandwidthBottomSheetSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVPNBandwidthBottomSheet {
    private VpnUiFragmentModule_ContributeVPNBandwidthBottomSheet() {

    }

    // The dispatching injector looks up the sheet's runtime class in the map, then calls create on
    // this factory with the sheet to build and run its injector.
    @Binds
    @IntoMap
    @ClassKey(VPNBandwidthBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNBandwidthBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VPNBandwidthBottomSheetSubcomponent extends AndroidInjector<VPNBandwidthBottomSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VPNBandwidthBottomSheet> {
        }
    }
}
