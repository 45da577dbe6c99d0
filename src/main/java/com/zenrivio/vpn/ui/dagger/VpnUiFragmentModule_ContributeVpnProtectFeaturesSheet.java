/*
 * Registers a subcomponent that injects VpnProtectFeaturesSheet and publishes its factory in the
 * dagger.android map under the sheet's class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.VpnProtectFeaturesSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeVpnProtectFeaturesSheet.VpnProtectFeaturesSheetSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeVpnProtectFeaturesSheet {
    // Dagger never instantiates this abstract class; only its annotations are read.
    private VpnUiFragmentModule_ContributeVpnProtectFeaturesSheet() {

    }

    // The dispatching injector finds this factory by the sheet's runtime class and calls create
    // with that sheet.
    @Binds
    @IntoMap
    @ClassKey(VpnProtectFeaturesSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VpnProtectFeaturesSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VpnProtectFeaturesSheetSubcomponent extends AndroidInjector<VpnProtectFeaturesSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VpnProtectFeaturesSheet> {
        }
    }
}
