/*
 * Wires NorthStarDashboardFragment into dagger.android. Its subcomponent injects one dashboard
 * fragment, and the factory is published in the class-keyed map so the dispatching injector can
 * build that subcomponent on request.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarDashboardFragment.NorthStarDashboardFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarDashboardFragment {

    /**
     * Empty and private; Dagger never creates this abstract module.
     */
    private FragmentModule_ContributeNorthStarDashboardFragment() {
        // empty
    }

    /**
     * One map entry keyed by NorthStarDashboardFragment.class. A duplicate key elsewhere would
     * fail the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStarDashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarDashboardFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStarDashboardFragmentSubcomponent extends AndroidInjector<NorthStarDashboardFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarDashboardFragment> {

        }
    }
}
