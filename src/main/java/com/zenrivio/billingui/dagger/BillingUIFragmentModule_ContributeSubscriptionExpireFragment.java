/*
 * Lets SubscriptionExpireFragment receive injection through dagger-android: its subcomponent
 * factory is bound into the injector-factory map under the fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionExpireFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionExpireFragment.SubscriptionExpireFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionExpireFragment {

    /**
     * The wildcard value type lets factories for different fragment classes share one map, and the
     * ClassKey picks the right one at lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionExpireFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionExpireFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SubscriptionExpireFragmentSubcomponent extends AndroidInjector<SubscriptionExpireFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionExpireFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeSubscriptionExpireFragment() {
    }

}
