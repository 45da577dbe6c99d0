/*
 * Hooks UnenrollTransactionMonitoringBottomSheet into dagger.android injection. The module
 * declares a child subcomponent for the bottom sheet and maps the subcomponent's factory under the
 * bottom sheet's class. During injection the class lookup yields the factory, which creates the
 * subcomponent and injects the bottom sheet.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnenrollTransactionMonitoringBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeUnenrollTransactionMonitoringBottomSheet.UnenrollTransactionMonitoringBottomSheetSubcomponent.class)
public abstract class FTMFragmentModule_ContributeUnenrollTransactionMonitoringBottomSheet {
    private FTMFragmentModule_ContributeUnenrollTransactionMonitoringBottomSheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(UnenrollTransactionMonitoringBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UnenrollTransactionMonitoringBottomSheetSubcomponent.Factory factory);

    /**
     * The subcomponent declares no modules. The bottom sheet can therefore only receive bindings
     * from the parent graph and the instance passed to the factory.
     */
    @Subcomponent
    public interface UnenrollTransactionMonitoringBottomSheetSubcomponent extends AndroidInjector<UnenrollTransactionMonitoringBottomSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnenrollTransactionMonitoringBottomSheet> {
        }
    }
}
