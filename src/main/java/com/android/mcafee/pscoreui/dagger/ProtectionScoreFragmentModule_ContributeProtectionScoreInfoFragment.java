/*
 * Maps PSInfoFragment's class to the factory of PSInfoFragmentSubcomponent, so that a per-fragment
 * injector can be built on demand. It follows the same map-keyed pattern as the other fragment
 * contribution modules.
 */
package com.android.mcafee.pscoreui.dagger;

import com.android.mcafee.pscoreui.psinfo.PSInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProtectionScoreFragmentModule_ContributeProtectionScoreInfoFragment.PSInfoFragmentSubcomponent.class)
public abstract class ProtectionScoreFragmentModule_ContributeProtectionScoreInfoFragment {
    private ProtectionScoreFragmentModule_ContributeProtectionScoreInfoFragment() {}

    /**
     * The ClassKey has to be the exact fragment class, because the map entry is keyed by that
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(PSInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PSInfoFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PSInfoFragmentSubcomponent extends AndroidInjector<PSInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PSInfoFragment> {
        }
    }
}
