/*
 * Lets CountrySelectionSheet receive its injected members through dagger.android, which looks up
 * the sheet's class in a multibound map and uses the subcomponent factory stored there.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.CountrySelectionSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of any component that installs this module, which
 * is what lets Dagger supply the factory parameter below.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeCountrySelectionFragment.CountrySelectionSheetSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeCountrySelectionFragment {
    private VpnUiFragmentModule_ContributeCountrySelectionFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(CountrySelectionSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CountrySelectionSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface CountrySelectionSheetSubcomponent extends AndroidInjector<CountrySelectionSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CountrySelectionSheet> {
        }
    }
}
