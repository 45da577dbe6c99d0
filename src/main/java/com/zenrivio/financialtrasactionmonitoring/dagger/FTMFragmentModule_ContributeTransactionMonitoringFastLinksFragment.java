/*
 * Adds TransactionMonitoringFastLinksFragment to the set of classes dagger.android can inject. The
 * module declares a child subcomponent and contributes its factory to the injector map, keyed by
 * the fragment's class. Injection finds the factory by that key, creates the subcomponent and
 * calls inject with the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringFastLinksFragment.TransactionMonitoringFastLinksFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringFastLinksFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringFastLinksFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringFastLinksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringFastLinksFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringFastLinksFragmentSubcomponent extends AndroidInjector<TransactionMonitoringFastLinksFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringFastLinksFragment> {
        }
    }
}
