/*
 * Contributes CurrentPlanDialogFragment to the dagger-android injector map, pairing the fragment
 * class with the factory of a subcomponent created for it.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.CurrentPlanDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeCurrentPlanDialogFragment.CurrentPlanDialogFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeCurrentPlanDialogFragment {

    @Binds
    @IntoMap
    @ClassKey(CurrentPlanDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CurrentPlanDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CurrentPlanDialogFragmentSubcomponent extends AndroidInjector<CurrentPlanDialogFragment> {
        /**
         * Dagger generates this factory. Its create call takes the fragment instance and builds a
         * subcomponent whose inject method fills in that fragment's injected members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrentPlanDialogFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeCurrentPlanDialogFragment() {
    }

}
