/*
 * Makes UpsellCatalogFragment injectable with dagger-android, pairing the fragment class with the
 * factory of a subcomponent declared for it.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.UpsellCatalogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeUpsellCatalogFragment.UpsellCatalogFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeUpsellCatalogFragment {

    /**
     * Binds is used rather than Provides because the map entry is the subcomponent factory itself,
     * so no provider method body or module instance is needed.
     */
    @Binds
    @IntoMap
    @ClassKey(UpsellCatalogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UpsellCatalogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface UpsellCatalogFragmentSubcomponent extends AndroidInjector<UpsellCatalogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpsellCatalogFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeUpsellCatalogFragment() {
    }

}
