/*
 * Contributes PlanDetailsFragment to dagger-android's injector map: a subcomponent for the
 * fragment is declared and its factory is bound under the fragment class.
 */
package com.zenrivio.billingui.dagger;

import com.zenrivio.billingui.fragment.PlanDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingUIFragmentModule_ContributePlanDetailsFragment.PlanDetailsFragmentSubcomponent.class)
public abstract class BillingUIFragmentModule_ContributePlanDetailsFragment {

    @Binds
    @IntoMap
    @ClassKey(PlanDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlanDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PlanDetailsFragmentSubcomponent extends AndroidInjector<PlanDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlanDetailsFragment> {
        }
    }

    /**
     * The constructor is private and empty because the module holds only abstract bindings, which
     * Dagger resolves without an instance.
     */
    private BillingUIFragmentModule_ContributePlanDetailsFragment() {
    }

}
