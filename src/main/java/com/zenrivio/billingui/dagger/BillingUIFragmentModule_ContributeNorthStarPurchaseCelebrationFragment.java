/*
 * Makes NorthStarPurchaseCelebrationFragment injectable via dagger-android. The module declares a
 * subcomponent for the fragment and places that subcomponent's factory into the class-keyed
 * injector-factory map.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.north_star.NorthStarPurchaseCelebrationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeNorthStarPurchaseCelebrationFragment.NorthStarPurchaseCelebrationFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeNorthStarPurchaseCelebrationFragment {

    @Binds
    @IntoMap
    @ClassKey(NorthStarPurchaseCelebrationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarPurchaseCelebrationFragmentSubcomponent.Factory factory);

    /**
     * As a subcomponent it can use its parent component's bindings. Its inject method, inherited
     * from AndroidInjector, fills in the fragment's injected members.
     */
    @Subcomponent
    public interface NorthStarPurchaseCelebrationFragmentSubcomponent extends AndroidInjector<NorthStarPurchaseCelebrationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarPurchaseCelebrationFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeNorthStarPurchaseCelebrationFragment() {
    }

}
