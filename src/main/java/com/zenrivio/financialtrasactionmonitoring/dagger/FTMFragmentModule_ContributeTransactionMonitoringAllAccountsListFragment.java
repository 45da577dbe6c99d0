/*
 * Registers an injector for TransactionMonitoringAllAccountsListFragment with dagger.android. The
 * module declares a child subcomponent and binds that subcomponent's factory into the injector map
 * under the fragment's class. A dispatching injector looks the fragment up by class, builds the
 * subcomponent and calls inject on it.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringAllAccountsListFragment.TransactionMonitoringAllAccountsListFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringAllAccountsListFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringAllAccountsListFragment() {
    }

    /**
     * The map is keyed by the fragment's exact runtime class, so a subclass finds no entry here. A
     * second IntoMap contribution with the same ClassKey makes Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringAllAccountsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringAllAccountsListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringAllAccountsListFragmentSubcomponent extends AndroidInjector<TransactionMonitoringAllAccountsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringAllAccountsListFragment> {
        }
    }
}
