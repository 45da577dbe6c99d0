/*
 * Lets VpnSettingsBottomSheet be injected through dagger.android, whose map keys this
 * subcomponent's factory by the sheet class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VpnSettingsBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnSettingsBottomSheet.VpnSettingsBottomSheetSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnSettingsBottomSheet {
    private VpnUiFragmentModule_ContributeVpnSettingsBottomSheet() {

    }

    // The key matches only the exact runtime class. With @IntoMap, this is one entry in a map that
    // other contributing modules also fill.
    @Binds
    @IntoMap
    @ClassKey(VpnSettingsBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnSettingsBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VpnSettingsBottomSheetSubcomponent extends AndroidInjector<VpnSettingsBottomSheet> {
        /**
         * create binds the passed sheet into a new subcomponent acting as its injector.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnSettingsBottomSheet> {
        }
    }
}
