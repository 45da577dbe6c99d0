/*
 * Provides the dagger.android injector for TransactionMonitoringSettingBankAccountsListFragment.
 * The module declares a child subcomponent for the fragment and binds the subcomponent's factory
 * into the injector map, keyed by the fragment class. When that fragment is injected, the map
 * lookup yields this factory, which builds the subcomponent and injects the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingBankAccountsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringSettingBankAccountsListFragment.TransactionMonitoringSettingBankAccountsListFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringSettingBankAccountsListFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringSettingBankAccountsListFragment() {
    }

    /**
     * The ClassKey has to match the fragment's exact runtime class, because lookup goes by that
     * class. Declaring the same key in a second module makes Dagger reject the graph as a
     * duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringSettingBankAccountsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringSettingBankAccountsListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringSettingBankAccountsListFragmentSubcomponent extends AndroidInjector<TransactionMonitoringSettingBankAccountsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringSettingBankAccountsListFragment> {
        }
    }
}
