/*
 * Registers ChildSubscriptionExpiredFragment for dagger-android injection. It declares a
 * subcomponent for the fragment and binds that subcomponent's factory into the injector-factory
 * map keyed by fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment.ChildSubscriptionExpiredFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment {

    /**
     * Each ClassKey may appear only once across the map's contributing modules; binding the same
     * fragment class twice fails the Dagger build as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(ChildSubscriptionExpiredFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChildSubscriptionExpiredFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ChildSubscriptionExpiredFragmentSubcomponent extends AndroidInjector<ChildSubscriptionExpiredFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChildSubscriptionExpiredFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeChildSubscriptionExpiredFragment() {
    }

}
