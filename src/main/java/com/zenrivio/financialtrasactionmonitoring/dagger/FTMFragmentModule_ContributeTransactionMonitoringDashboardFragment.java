/*
 * Makes TransactionMonitoringDashboardFragment injectable through dagger.android. It declares a
 * child subcomponent for the fragment and contributes that subcomponent's factory to the injector
 * map, keyed by the fragment class. The dispatching injector uses that key to find the factory,
 * create the subcomponent and inject the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringDashboardFragment.TransactionMonitoringDashboardFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringDashboardFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringDashboardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringDashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringDashboardFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringDashboardFragmentSubcomponent extends AndroidInjector<TransactionMonitoringDashboardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringDashboardFragment> {
        }
    }
}
