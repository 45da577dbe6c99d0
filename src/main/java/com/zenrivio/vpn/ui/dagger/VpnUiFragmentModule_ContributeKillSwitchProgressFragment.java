package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.KillSwitchProgressFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the KillSwitchProgressFragment subcomponent; the parent component must install this
 * module for that fragment to be injectable.
 */
@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeKillSwitchProgressFragment.KillSwitchProgressFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeKillSwitchProgressFragment {
    private VpnUiFragmentModule_ContributeKillSwitchProgressFragment() {

    }

    @Subcomponent
    public interface KillSwitchProgressFragmentSubcomponent extends AndroidInjector<KillSwitchProgressFragment> {
        /**
         * Factory creates one injector for each fragment instance passed in.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<KillSwitchProgressFragment> {
        }
    }
}
