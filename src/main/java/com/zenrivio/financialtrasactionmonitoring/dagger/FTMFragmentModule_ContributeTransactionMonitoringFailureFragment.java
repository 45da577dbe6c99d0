/*
 * Supplies the dagger.android injector for TransactionMonitoringFailureFragment. It declares a
 * child subcomponent and maps its factory under the fragment's class in the injector map. When the
 * fragment is injected, the lookup by class gives the factory, which creates a subcomponent that
 * injects the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFailureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringFailureFragment.TransactionMonitoringFailureFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringFailureFragment {
    /**
     * The private constructor blocks subclassing; the class only carries binding declarations for
     * Dagger to read.
     */
    private FTMFragmentModule_ContributeTransactionMonitoringFailureFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringFailureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringFailureFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringFailureFragmentSubcomponent extends AndroidInjector<TransactionMonitoringFailureFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringFailureFragment> {
        }
    }
}
