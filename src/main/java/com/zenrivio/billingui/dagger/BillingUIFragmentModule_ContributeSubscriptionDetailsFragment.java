/*
 * Contributes SubscriptionLegalFragment, the class actually keyed here, to the dagger-android
 * injector map. A dedicated subcomponent is declared for it, and that subcomponent's factory is
 * bound under the class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.SubscriptionLegalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeSubscriptionDetailsFragment.SubscriptionLegalFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeSubscriptionDetailsFragment {

    @Binds
    @IntoMap
    @ClassKey(SubscriptionLegalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubscriptionLegalFragmentSubcomponent.Factory factory);

    /**
     * The factory below builds one subcomponent per create call for the given fragment instance,
     * and that subcomponent then injects it.
     */
    @Subcomponent
    public interface SubscriptionLegalFragmentSubcomponent extends AndroidInjector<SubscriptionLegalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionLegalFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeSubscriptionDetailsFragment() {
    }

}
