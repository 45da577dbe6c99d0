/*
 * Provides the dagger.android injector for VpnSettingsFragment by mapping that fragment class to
 * its subcomponent factory.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeVpnSettingsFragment.VpnSettingsFragmentSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeVpnSettingsFragment {
    // Only annotations are used; the private constructor keeps this abstract class uninstantiated.
    private VpnUiFragmentModule_ContributeVpnSettingsFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(VpnSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnSettingsFragmentSubcomponent.Factory factory);

    // No modules or scope here, so injection draws on the parent component's bindings.
    @Subcomponent
    public interface VpnSettingsFragmentSubcomponent extends AndroidInjector<VpnSettingsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnSettingsFragment> {
        }
    }
}
