/*
 * Contributes SubscriptionFragment to the dagger-android injector map. It declares a subcomponent
 * for the fragment and binds that subcomponent's factory under the fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionFragment.SubscriptionFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionFragment {

    @Binds
    @IntoMap
    @ClassKey(SubscriptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
        /**
         * An empty interface is enough, because AndroidInjector.Factory already declares the
         * create method and Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeSubscriptionFragment() {
    }

}
