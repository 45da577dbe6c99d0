/*
 * Connects TransactionMonitoringCarouselViewBottomSheet to dagger.android injection. The module
 * names a child subcomponent for the bottom sheet and puts that subcomponent's factory into the
 * class-keyed injector map. When the bottom sheet asks for injection, the factory found there
 * creates the subcomponent and runs inject on it.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringCarouselViewBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringCarouselViewBottomSheet.TransactionMonitoringCarouselViewBottomSheetSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringCarouselViewBottomSheet {
    private FTMFragmentModule_ContributeTransactionMonitoringCarouselViewBottomSheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringCarouselViewBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringCarouselViewBottomSheetSubcomponent.Factory factory);

    /**
     * The subcomponent lists no modules, so injecting the bottom sheet can only draw on the parent
     * graph's bindings plus the instance handed to the factory.
     */
    @Subcomponent
    public interface TransactionMonitoringCarouselViewBottomSheetSubcomponent extends AndroidInjector<TransactionMonitoringCarouselViewBottomSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringCarouselViewBottomSheet> {
        }
    }
}
