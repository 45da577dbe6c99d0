/*
 * Lets ComparePlanFragment be injected through dagger-android. The nested subcomponent injects one
 * fragment instance, and its factory is published in a map keyed by the fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.ComparePlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributeComparePlanFragment.ComparePlanFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributeComparePlanFragment {

    /**
     * No body is needed, because Dagger supplies the generated subcomponent factory wherever this
     * map entry is requested.
     */
    @Binds
    @IntoMap
    @ClassKey(ComparePlanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ComparePlanFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ComparePlanFragmentSubcomponent extends AndroidInjector<ComparePlanFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ComparePlanFragment> {
        }
    }

    private BillingUIFragmentModule_ContributeComparePlanFragment() {
    }

}
