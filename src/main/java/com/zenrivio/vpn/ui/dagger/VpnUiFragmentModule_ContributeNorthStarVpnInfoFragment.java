/*
 * Provides the injector used for NorthStarVpnInfoFragment, with the fragment class as the key
 * under which dagger.android stores this subcomponent's factory.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
            VpnUiFragmentModule_ContributeNorthStarVpnInfoFragment.NorthStarVpnInfoFragmentSubcomponent.class,
    }
)
public abstract class VpnUiFragmentModule_ContributeNorthStarVpnInfoFragment {
    private VpnUiFragmentModule_ContributeNorthStarVpnInfoFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(NorthStarVpnInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarVpnInfoFragmentSubcomponent.Factory factory);

    // No modules or scope are declared, so the fragment's dependencies come from the parent
    // component that installs this module.
    @Subcomponent
    public interface NorthStarVpnInfoFragmentSubcomponent extends AndroidInjector<NorthStarVpnInfoFragment> {
        /**
         * Each create call yields a new injector for the fragment it receives.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<NorthStarVpnInfoFragment> {
        }
    }
}
