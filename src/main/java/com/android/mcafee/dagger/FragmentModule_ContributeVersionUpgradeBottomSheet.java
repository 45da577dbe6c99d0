/*
 * Registers VersionUpgradeBottomSheet with dagger.android. The subcomponent injects one sheet
 * instance, and its factory is contributed under the sheet's class so the dispatching injector can
 * locate it.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.dashboard.VersionUpgradeBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeVersionUpgradeBottomSheet.VersionUpgradeBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeVersionUpgradeBottomSheet {

    /**
     * Private so this module is never instantiated.
     */
    private FragmentModule_ContributeVersionUpgradeBottomSheet() {
        // empty
    }

    /**
     * Adds the VersionUpgradeBottomSheet.class entry to the injector map. A duplicate key would
     * fail the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(VersionUpgradeBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VersionUpgradeBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface VersionUpgradeBottomSheetSubcomponent extends AndroidInjector<VersionUpgradeBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VersionUpgradeBottomSheet> {

        }
    }
}
