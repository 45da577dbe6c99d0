/*
 * Registers PurchaseCelebrationFragment with dagger-android. It declares a subcomponent for that
 * fragment and binds the subcomponent's factory into the map keyed by fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.PurchaseCelebrationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to whichever component installs this module. Without
 * it, the factory type bound below would be unresolvable and the build would fail.
 */
@Module(subcomponents = BillingUIFragmentModule_ContributePurchaseCelebrationFragment.PurchaseCelebrationFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributePurchaseCelebrationFragment {

    @Binds
    @IntoMap
    @ClassKey(PurchaseCelebrationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PurchaseCelebrationFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PurchaseCelebrationFragmentSubcomponent extends AndroidInjector<PurchaseCelebrationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseCelebrationFragment> {
        }
    }

    private BillingUIFragmentModule_ContributePurchaseCelebrationFragment() {
    }

}
