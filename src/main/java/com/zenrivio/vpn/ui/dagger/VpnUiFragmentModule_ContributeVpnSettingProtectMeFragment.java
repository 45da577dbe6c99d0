/*
 * Wires VpnProtectMeSettingFragment into dagger.android member injection via a class-keyed map
 * entry holding its subcomponent factory.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be declared here for Dagger to resolve the Factory parameter bound below.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment.VpnProtectMeSettingFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment {
    private VpnUiFragmentModule_ContributeVpnSettingProtectMeFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(VpnProtectMeSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnProtectMeSettingFragmentSubcomponent.Factory factory);

    // The subcomponent declares no modules or scope, so the fragment's dependencies come from the
    // installing component.
    @Subcomponent
    public interface VpnProtectMeSettingFragmentSubcomponent extends AndroidInjector<VpnProtectMeSettingFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnProtectMeSettingFragment> {
        }
    }
}
