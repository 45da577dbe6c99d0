/*
 * Registers the credit monitoring view models with Dagger so that each one can be obtained from a
 * single multibound map instead of through its own provider. Every abstract method is a @Binds
 * declaration: it hands Dagger an injectable view model and exposes it as the ViewModel supertype.
 * @IntoMap together with the imported ViewModelKey turns each binding into one map entry keyed by
 * the view model's class. Dagger generates all the code at compile time, nothing here runs or
 * holds state, and the order of the declarations has no effect on the map.
 */
package com.zenrivio.creditmonitoring.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ContactSupportBottomSheetViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringFaqViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringInfoViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSettingsViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreFactorViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.FlowDecisionViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.KBAVerificationViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.NonCreditLoanAlertDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.NonCreditLoanMonitoringIntroViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.OTPVerificationConfirmViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.OneTimePasscodeBottomSheetViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.PersonalInfoBottomSheetViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.PublicRecordsDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryAccountsViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryInquiriesListViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPersonalInfoViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPublicRecordsViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.SearchViewBottomSheetViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.VerificationFailureViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.VerificationSuccessViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CMViewModelModule {
    /**
     * Every entry works the same way: Dagger builds CreditMonitoringInfoViewModel with its
     * dependencies injected, and the map stores it under CreditMonitoringInfoViewModel::class, so
     * a lookup by that class yields this instance typed as ViewModel. Reusing a key in a second
     * method makes Dagger reject the graph at compile time with a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreditMonitoringInfoViewModel::class)
    protected abstract fun creditMonitoringInfoViewModel(creditMonitoringInfoViewModel: CreditMonitoringInfoViewModel): ViewModel

    /**
     * None of these bindings carries a scope annotation, so whether a lookup yields a fresh
     * instance depends only on how each view model class is scoped itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreditMonitoringSetUpViewModel::class)
    protected abstract fun creditMonitoringSetUpViewModel(creditMonitoringSetUpViewModel: CreditMonitoringSetUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OTPVerificationConfirmViewModel::class)
    protected abstract fun otpVerificationConfirmViewModel(otpVerificationConfirmViewModel: OTPVerificationConfirmViewModel): ViewModel

    /**
     * The map key decides the entry, not the method name: this method is named
     * identityFreezeViewModel but files AccountFreezeViewModel under
     * AccountFreezeViewModel::class, so renaming the method would change nothing at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountFreezeViewModel::class)
    protected abstract fun identityFreezeViewModel(accountFreezeViewModel: AccountFreezeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditMonitoringLearnMoreViewModel::class)
    protected abstract fun creditMonitoringLearnMoreViewModel(creditMonitoringLearnMoreViewModel: CreditMonitoringLearnMoreViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditScoreFactorViewModel::class)
    protected abstract fun creditScoreFactorViewModel(creditScoreFactorViewModel: CreditScoreFactorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditScoreOverviewViewModel::class)
    protected abstract fun creditScoreOverviewViewModel(creditScoreOverviewViewModel: CreditScoreOverviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationFailureViewModel::class)
    protected abstract fun verificationFailureViewModel(verificationFailureViewModel: VerificationFailureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationSuccessViewModel::class)
    protected abstract fun verificationSuccessViewModel(verificationSuccessViewModel: VerificationSuccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportBottomSheetViewModel::class)
    protected abstract fun contactSupportBottomSheetViewModel(contactSupportBottomSheetViewModel: ContactSupportBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KBAVerificationViewModel::class)
    protected abstract fun kbaVerificationViewModel(kbaVerificationViewModel: KBAVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OneTimePasscodeBottomSheetViewModel::class)
    protected abstract fun oneTimePasscodeBottomSheetViewModel(oneTimePasscodeBottomSheetViewModel: OneTimePasscodeBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalInfoBottomSheetViewModel::class)
    protected abstract fun personalInfoBottomSheetViewModel(personalInfoBottomSheetViewModel: PersonalInfoBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditMonitoringSettingsViewModel::class)
    protected abstract fun creditMonitoringSettingsViewModel(creditMonitoringSettingsViewModel: CreditMonitoringSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportSummaryPersonalInfoViewModel::class)
    protected abstract fun reportSummaryPersonalInfoViewModel(reportSummaryPersonalInfoViewModel: ReportSummaryPersonalInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportSummaryAccountsViewModel::class)
    protected abstract fun reportSummaryAccountsViewModel(reportSummaryAccountsViewModel: ReportSummaryAccountsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditAlertDetailViewModel::class)
    protected abstract fun creditAlertDetailViewModel(dashboardViewModel: CreditAlertDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlowDecisionViewModel::class)
    protected abstract fun flowDecisionViewModel(flowDecisionViewModel: FlowDecisionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportSummaryFaqViewModel::class)
    protected abstract fun reportSummaryFaqViewModel(reportSummaryFaqViewModel: ReportSummaryFaqViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PublicRecordsDetailViewModel::class)
    protected abstract fun publicRecordsDetailViewModel(publicRecordsDetailViewModel: PublicRecordsDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportSummaryInquiriesListViewModel::class)
    protected abstract fun reportSummaryInquiriesListViewModel(reportSummaryInquiriesListViewModel: ReportSummaryInquiriesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportSummaryPublicRecordsViewModel::class)
    protected abstract fun reportSummaryPublicRecordsViewModel(reportSummaryPublicRecordsViewModel: ReportSummaryPublicRecordsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditMonitoringFaqViewModel::class)
    protected abstract fun creditMonitoringFaqViewModel(creditMonitoringFaqViewModel: CreditMonitoringFaqViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NonCreditLoanMonitoringIntroViewModel::class)
    protected abstract fun nonCreditLoanMonitoringIntroViewModel(nonCreditLoanMonitoringIntroViewModel: NonCreditLoanMonitoringIntroViewModel): ViewModel

    /**
     * The missing space before ViewModel in this return type and the next one is only formatting;
     * these bindings behave exactly like the others.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewBottomSheetViewModel::class)
    protected abstract fun searchViewBottomSheetViewModel(searchViewBottomSheetViewModel: SearchViewBottomSheetViewModel):ViewModel

    /**
     * This is the last of the 26 bindings. Each method uses a distinct class as its key, so this
     * module contributes 26 separate map entries, one for each view model imported above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NonCreditLoanAlertDetailViewModel::class)
    protected abstract fun nonCreditLoanAlertDetailViewModel(nonCreditLoanAlertDetailViewModel: NonCreditLoanAlertDetailViewModel):ViewModel

}
