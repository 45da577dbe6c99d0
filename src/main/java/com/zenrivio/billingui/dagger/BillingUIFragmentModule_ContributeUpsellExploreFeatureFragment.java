/*
 * Registers UpsellExploreFeatureFragment for dagger-android injection through a subcomponent whose
 * factory is bound into the class-keyed injector-factory map.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.UpsellExploreFeatureFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeUpsellExploreFeatureFragment.UpsellExploreFeatureFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeUpsellExploreFeatureFragment {

    /**
     * If no component includes this module, the fragment class has no map entry and dagger-android
     * cannot find an injector for it at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(UpsellExploreFeatureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UpsellExploreFeatureFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface UpsellExploreFeatureFragmentSubcomponent extends AndroidInjector<UpsellExploreFeatureFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpsellExploreFeatureFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeUpsellExploreFeatureFragment() {
    }

}
