package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module name says SettingProtectMeFragment but the injected type is VpnProtectMeSettingFragment;
 * the subcomponent is keyed by that class.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment.VpnProtectMeSettingFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment {
    private VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment() {

    }

    @Subcomponent
    public interface VpnProtectMeSettingFragmentSubcomponent extends AndroidInjector<VpnProtectMeSettingFragment> {
        /**
         * Factory takes the fragment instance to inject.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnProtectMeSettingFragment> {
        }
    }
}
