/*
 * Registers how VPNProtectionUnavailableBottomSheet is injected: its class keys a dagger.android
 * map entry holding the factory of a subcomponent for that sheet.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VPNProtectionUnavailableBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVPNProtectionUnavailableFragment.VPNProtectionUnavailableBottomSheetSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVPNProtectionUnavailableFragment {
    private VpnUiFragmentModule_ContributeVPNProtectionUnavailableFragment() {

    }

    // On an injection request the instance's exact runtime class selects this entry, so a subclass
    // of the sheet would need its own key.
    @Binds
    @IntoMap
    @ClassKey(VPNProtectionUnavailableBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNProtectionUnavailableBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VPNProtectionUnavailableBottomSheetSubcomponent extends AndroidInjector<VPNProtectionUnavailableBottomSheet> {
        /**
         * create binds the given sheet into a fresh subcomponent and returns it as that sheet's
         * injector.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VPNProtectionUnavailableBottomSheet> {
        }
    }
}
