/*
 * Makes TransactionMonitoringSettingsFragment injectable through dagger.android. It declares a
 * child subcomponent and contributes that subcomponent's factory to the class-keyed injector map.
 * The dispatching injector finds the factory under the fragment's class, creates the subcomponent
 * and runs inject on the fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated subcomponent from the annotations on the module.
 *
 */
@dagger.Module(subcomponents = FTMFragmentModule_ContributeTransactionMonitoringSettingsFragment.TransactionMonitoringSettingsFragmentSubcomponent.class)
public abstract class FTMFragmentModule_ContributeTransactionMonitoringSettingsFragment {
    private FTMFragmentModule_ContributeTransactionMonitoringSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransactionMonitoringSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransactionMonitoringSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionMonitoringSettingsFragmentSubcomponent extends AndroidInjector<TransactionMonitoringSettingsFragment> {
        /**
         * Each create call gets one fragment instance and returns a fresh subcomponent bound to
         * it. Inject on that subcomponent fills the fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionMonitoringSettingsFragment> {
        }
    }
}
