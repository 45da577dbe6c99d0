/*
 * Gives KillSwitchProgressFragment a dedicated injector: the abstract binding publishes a
 * subcomponent factory into the dagger.android map keyed by the fragment class.
 */
package com.zenrivio.vpn.ui.dagger;

import com.zenrivio.vpn.ui.home.KillSwitchProgressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VpnUiFragmentModule_ContributeKillSwitchProgressFragment.KillSwitchProgressFragmentSubcomponent.class,
        }
)
public abstract class VpnUiFragmentModule_ContributeKillSwitchProgressFragment {
    // Dagger only reads this class's annotations and never instantiates it, so the private
    // constructor keeps anyone else from creating one.
    private VpnUiFragmentModule_ContributeKillSwitchProgressFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(KillSwitchProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            KillSwitchProgressFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface KillSwitchProgressFragmentSubcomponent extends AndroidInjector<KillSwitchProgressFragment> {
        /**
         * create takes the fragment instance and binds it into a new subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<KillSwitchProgressFragment> {
        }
    }
}
