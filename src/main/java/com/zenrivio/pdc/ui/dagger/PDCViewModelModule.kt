/*
 * Collects the PDC ViewModels into a Dagger map multibinding from ViewModel class to a provider of
 * that ViewModel. Each @Binds @IntoMap method adds one entry whose key comes from @ViewModelKey
 * and whose value is the concrete class upcast to ViewModel. A ViewModel factory that receives the
 * whole map can then call the matching provider when asked for a class. Each parameter type must
 * itself be bindable, for example through an @Inject constructor, or the graph fails to compile.
 */
package com.zenrivio.pdc.ui.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.pdc.ui.viewmodel.NoDataBrokerSitesViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCBrokerFAQViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCEducationBottomSheetViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCFrequentlyQuestionsViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCIntroViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCMonitorFieldListViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCMoreOptionsViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCProfileRegistrationViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCProfileUpdateViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCQuickTourInfoViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCRemoveFieldListViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCScanningViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCSeeAllBrokersListViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCSettingDetailsViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCSettingsViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCSetupOnboardingViewModel
import com.zenrivio.pdc.ui.viewmodel.PdcSearchViewBottomSheetViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The binding methods are abstract and have no body, because Dagger generates the code that uses
 * them; protected visibility only keeps them out of reach of Kotlin callers.
 */
@Module
abstract class PDCViewModelModule {

    /**
     * PDC View Models
     */
    @Binds
    @IntoMap
    @ViewModelKey(PDCIntroViewModel::class)
    protected abstract fun pdcIntroViewModel(pdcIntroViewModel: PDCIntroViewModel): ViewModel

    /**
     * These bindings carry no scope, so every provider call builds a new instance unless the
     * ViewModel class itself has a scope annotation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PDCSetupOnboardingViewModel::class)
    protected abstract fun pdcSetupOnboardingViewModel(pdcSetupOnboardingViewModel: PDCSetupOnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCProfileUpdateViewModel::class)
    protected abstract fun pdcPDCProfileUpdateViewModel(pdcProfileUpdateViewModel: PDCProfileUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCProfileRegistrationViewModel::class)
    protected abstract fun pdcProfileRegistrationViewModel(pdcProfileRegistrationViewModel: PDCProfileRegistrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCScanningViewModel::class)
    protected abstract fun pdcScanningViewModel(pdcScanningViewModel: PDCScanningViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCDashboardListViewModel::class)
    protected abstract fun pdcDashboardListViewModel(pdcDashboardListViewModel: PDCDashboardListViewModel): ViewModel

    /**
     * The key must name the same class as the parameter type, because a key naming another class
     * would make lookups for that class return this ViewModel and fail the caller's cast.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PDCMonitorFieldListViewModel::class)
    protected abstract fun pdcMonitorFieldListViewModel(pdcMonitorFieldListViewModel: PDCMonitorFieldListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCSettingsViewModel::class)
    protected abstract fun pdcSettingsViewModel(pdcSettingsViewModel: PDCSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCSeeAllBrokersListViewModel::class)
    protected abstract fun pdcSeeAllBrokersListViewModel(pdcSeeAllBrokersListViewModel: PDCSeeAllBrokersListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCSettingDetailsViewModel::class)
    protected abstract fun pdcSettingDetailsViewModel(pdcSettingsViewModel: PDCSettingDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCRemoveFieldListViewModel::class)
    protected abstract fun pdcRemoveFieldListViewModel(pdcRemoveFieldListViewModel: PDCRemoveFieldListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCQuickTourInfoViewModel::class)
    protected abstract fun pdcQuickTourInfoViewModel(pdcQuickTourInfoViewModel: PDCQuickTourInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PdcSearchViewBottomSheetViewModel::class)
    protected abstract fun pdcSearchViewBottomSheetViewModel(pdcSearchViewBottomSheetViewModel: PdcSearchViewBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCFrequentlyQuestionsViewModel::class)
    protected abstract fun pdcFrequentlyQuestionsViewModel(pdcFrequentlyQuestionsViewModel: PDCFrequentlyQuestionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCBrokerFAQViewModel::class)
    protected abstract fun pdcBrokerFAQViewModel(pdcBrokerFAQViewModel: PDCBrokerFAQViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PDCEducationBottomSheetViewModel::class)
    protected abstract fun pdcEducationBottomSheetViewModel(pdcEducationBottomSheetViewModel: PDCEducationBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoDataBrokerSitesViewModel::class)
    protected abstract fun noDataBrokerSitesViewModel(noDataBrokerSitesViewModel: NoDataBrokerSitesViewModel): ViewModel

    /**
     * Each key may be bound only once, so repeating a ViewModel class here or in another module
     * merged into the same component fails at compile time. A ViewModel with no entry here cannot
     * be created through this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PDCMoreOptionsViewModel::class)
    protected abstract fun pdcMoreOptionsViewModel(pdcMoreOptionsViewModel: PDCMoreOptionsViewModel): ViewModel

}
