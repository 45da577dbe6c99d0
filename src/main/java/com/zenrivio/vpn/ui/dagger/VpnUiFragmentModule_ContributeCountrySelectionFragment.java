package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.CountrySelectionSheet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects CountrySelectionSheet; a parent component must include
 * this module or injection finds no factory.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeCountrySelectionFragment.CountrySelectionSheetSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeCountrySelectionFragment {
    private VpnUiFragmentModule_ContributeCountrySelectionFragment() {

    }

    @Subcomponent
    public interface CountrySelectionSheetSubcomponent extends AndroidInjector<CountrySelectionSheet> {
        /**
         * Factory receives the sheet instance itself and returns the injector bound to it.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CountrySelectionSheet> {
        }
    }
}
