/*
 * Provides dagger.android member injection for VPNNoSubscriptionIntroFragment through a
 * subcomponent whose factory is stored in the injector map under the fragment class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent on the module makes it a child of the installing component, so its
 * Factory can be injected as the parameter below.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVPNNoSubscriptionIntroFragment.VPNNoSubscriptionIntroFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVPNNoSubscriptionIntroFragment {
    private VpnUiFragmentModule_ContributeVPNNoSubscriptionIntroFragment() {

    }

    // A second entry with the same class key anywhere in the graph makes Dagger reject the map.
    @Binds
    @IntoMap
    @ClassKey(VPNNoSubscriptionIntroFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VPNNoSubscriptionIntroFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface VPNNoSubscriptionIntroFragmentSubcomponent extends AndroidInjector<VPNNoSubscriptionIntroFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VPNNoSubscriptionIntroFragment> {
        }
    }
}
