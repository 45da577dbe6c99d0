/*
 * Lets TransactionMonitoringFaqFragment be injected through dagger.android. It names a child
 * subcomponent for the fragment and binds that subcomponent's factory into the injector map under
 * the fragment class. The dispatching injector picks the factory by that class, then builds the
 * subcomponent and injects the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFaqFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringFaqFragment.TransactionMonitoringFaqFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringFaqFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringFaqFragment() {
    }

    /**
     * No method body is needed: the binding hands out the subcomponent factory under the wider
     * AndroidInjector.Factory<?> type that the map holds.
     */
    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringFaqFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringFaqFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringFaqFragmentSubcomponent extends AndroidInjector<TransactionMonitoringFaqFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringFaqFragment> {
        }
    }
}
