/*
 * Makes NorthStarPlanComparisonFragment injectable via dagger.android. A subcomponent for a single
 * fragment is declared, and its factory is added to the injector map keyed by the fragment class,
 * which the dispatching injector consults.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarPlanComparisonFragment.NorthStarPlanComparisonFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarPlanComparisonFragment {

    /**
     * Prevents instantiation of this declaration-only module.
     */
    private FragmentModule_ContributeNorthStarPlanComparisonFragment() {
        // empty
    }

    @Binds
    @IntoMap
    @ClassKey(NorthStarPlanComparisonFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarPlanComparisonFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStarPlanComparisonFragmentSubcomponent extends AndroidInjector<NorthStarPlanComparisonFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarPlanComparisonFragment> {

        }
    }
}
