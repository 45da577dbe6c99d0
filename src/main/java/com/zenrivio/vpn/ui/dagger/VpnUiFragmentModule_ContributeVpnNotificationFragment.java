/*
 * Supplies the dagger.android injector for VpnNotificationSettingFragment by binding its
 * subcomponent factory into the class-keyed map.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of the component installing this module, which
 * lets Dagger provide the factory bound below.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnNotificationFragment.VpnNotificationSettingFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnNotificationFragment {
    private VpnUiFragmentModule_ContributeVpnNotificationFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(VpnNotificationSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnNotificationSettingFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface VpnNotificationSettingFragmentSubcomponent extends AndroidInjector<VpnNotificationSettingFragment> {
        /**
         * Each create call binds the given fragment into a separate subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnNotificationSettingFragment> {
        }
    }
}
