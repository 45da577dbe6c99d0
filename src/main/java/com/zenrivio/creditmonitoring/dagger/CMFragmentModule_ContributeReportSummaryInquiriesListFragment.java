/*
 * Registers ReportSummaryInquiriesListFragment with dagger.android. A subcomponent factory is
 * bound into the class-keyed map of AndroidInjector factories. When the fragment asks for
 * injection, the lookup by its class finds this factory, which builds the subcomponent and fills
 * the fragment's injected members.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CMFragmentModule_ContributeReportSummaryInquiriesListFragment
    .ReportSummaryInquiriesListFragmentSubcomponent.class)
public abstract class CMFragmentModule_ContributeReportSummaryInquiriesListFragment {
    /**
     * The class is never instantiated, because Dagger reads only its annotations and its abstract
     * binding.
     */
    private CMFragmentModule_ContributeReportSummaryInquiriesListFragment() {}

    /**
     * The map lookup uses the exact runtime class, so a subclass of the fragment gets no injector
     * from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportSummaryInquiriesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReportSummaryInquiriesListFragmentSubcomponent.Factory factory);

    /**
     * Injects one fragment instance per creation and holds bindings scoped to that injection.
     */
    @Subcomponent
    public interface ReportSummaryInquiriesListFragmentSubcomponent extends
        AndroidInjector<ReportSummaryInquiriesListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportSummaryInquiriesListFragment> {}
    }
}
