/*
 * Registers NorthStarBatteryPermissionRetryFragment for member injection. The nested subcomponent
 * injects one fragment, and the binding places its factory in the multibound map under the
 * fragment's class for lookup by the dispatching injector.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionRetryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarBatteryPermissionRetryFragment.NorthStarBatteryPermissionRetryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarBatteryPermissionRetryFragment {

    /**
     * Private to keep this module from being instantiated.
     */
    private FragmentModule_ContributeNorthStarBatteryPermissionRetryFragment() {
        // empty
    }

    /**
     * The value is the subcomponent factory and the key is
     * NorthStarBatteryPermissionRetryFragment.class. That key must stay unique across contributed
     * modules.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStarBatteryPermissionRetryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarBatteryPermissionRetryFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStarBatteryPermissionRetryFragmentSubcomponent extends AndroidInjector<NorthStarBatteryPermissionRetryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarBatteryPermissionRetryFragment> {

        }
    }
}
