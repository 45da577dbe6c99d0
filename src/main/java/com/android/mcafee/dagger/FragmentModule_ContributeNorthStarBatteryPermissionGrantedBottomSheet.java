/*
 * Enables dagger.android injection for NorthStarBatteryPermissionGrantedBottomSheet. A
 * subcomponent for one sheet instance is declared, and its factory is contributed to the
 * class-keyed injector map, where the dispatching injector finds it when the sheet is injected.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionGrantedBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarBatteryPermissionGrantedBottomSheet.NorthStarBatteryPermissionGrantedBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarBatteryPermissionGrantedBottomSheet {

    /**
     * No instances are made; the empty private constructor enforces that.
     */
    private FragmentModule_ContributeNorthStarBatteryPermissionGrantedBottomSheet() {
        // empty
    }

    /**
     * Keyed by NorthStarBatteryPermissionGrantedBottomSheet.class. Dagger reports an error if
     * another binding contributes the same key to this map.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStarBatteryPermissionGrantedBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarBatteryPermissionGrantedBottomSheetSubcomponent.Factory factory);

    /**
     * Takes no extra inputs, so its factory only needs the sheet instance to inject.
     */
    @Subcomponent
    public interface NorthStarBatteryPermissionGrantedBottomSheetSubcomponent extends AndroidInjector<NorthStarBatteryPermissionGrantedBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarBatteryPermissionGrantedBottomSheet> {

        }
    }
}
