/*
 * Adds an AndroidInjector factory for ProtectionScoreNoSubscriptionIntroFragment to the multibound
 * injector map. The nested subcomponent performs the member injection. The module lists that
 * subcomponent under subcomponents so the parent component can create it.
 */
package com.android.mcafee.pscoreui.dagger;

import com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProtectionScoreFragmentModule_ContributeProtectionScoreNoSubscriptionIntroFragment.ProtectionScoreNoSubscriptionIntroFragmentSubcomponent.class)
public abstract class ProtectionScoreFragmentModule_ContributeProtectionScoreNoSubscriptionIntroFragment {
    private ProtectionScoreFragmentModule_ContributeProtectionScoreNoSubscriptionIntroFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProtectionScoreNoSubscriptionIntroFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProtectionScoreNoSubscriptionIntroFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ProtectionScoreNoSubscriptionIntroFragmentSubcomponent extends AndroidInjector<ProtectionScoreNoSubscriptionIntroFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtectionScoreNoSubscriptionIntroFragment> {
        }
    }
}
