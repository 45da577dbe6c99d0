/*
 * Adds SubscriptionDetailFragment to the dagger-android injector map. It declares a subcomponent
 * for that fragment and binds the subcomponent's factory under the fragment's class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeNewPlanDetailFragment.SubscriptionDetailFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeNewPlanDetailFragment {

    /**
     * The map key is SubscriptionDetailFragment, the class bound here, so lookup is by that type
     * whatever the module's own name says.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionDetailFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SubscriptionDetailFragmentSubcomponent extends AndroidInjector<SubscriptionDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionDetailFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeNewPlanDetailFragment() {
    }

}
