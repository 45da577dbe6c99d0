/*
 * Adds NorthStarBatteryPermissionFragment to the set of fragments that dagger.android can inject.
 * The subcomponent below injects one instance, and its factory goes into the multibound map so
 * that a lookup by the fragment's class reaches it.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarBatteryPermissionFragment.NorthStarBatteryPermissionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarBatteryPermissionFragment {

    /**
     * Private so the module exists only as a set of declarations.
     */
    private FragmentModule_ContributeNorthStarBatteryPermissionFragment() {
        // empty
    }

    /**
     * Binds the subcomponent factory into the map entry for
     * NorthStarBatteryPermissionFragment.class. Its return type is the wildcard factory so all
     * entries share one map type.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStarBatteryPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarBatteryPermissionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStarBatteryPermissionFragmentSubcomponent extends AndroidInjector<NorthStarBatteryPermissionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarBatteryPermissionFragment> {

        }
    }
}
