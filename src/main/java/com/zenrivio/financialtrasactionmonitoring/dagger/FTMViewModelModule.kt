/*
 * Collects every financial-monitoring ViewModel into one Dagger multibound map of ViewModel
 * values, keyed by the class given to ViewModelKey. The component that installs this module merges
 * these entries with any other IntoMap contributions to the same map. Code holding that map can
 * create a ViewModel by looking up the requested class. Each method only declares a binding:
 * Dagger reads the annotations at compile time, generates the entries and never calls the methods.
 * To add a screen, add one more method of the same shape with a new key.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AddAggregateAccountsBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryInfoBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AggregateAccountsLearnMoreViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FTMSettingsAboutViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FilterTransactionsBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringSetUpViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialOverLimitLearnMoreViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ReconnectAccountConfirmationViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.RemoveAccountPopUpViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ShowThresholdBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.SuspiciousTransactionsDescBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.SuspiciousTransactionsDetailsViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringAllAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFailureViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFaqViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFastLinksViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingBankAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Abstract, so no instance of the module is ever created, and internal, so it stays within this
 * Kotlin module. If the same key appears in two IntoMap methods, whether here or in another module
 * feeding the same map, the Dagger build fails.
 */
@Module
internal abstract class FTMViewModelModule {

    /**
     * Dagger must be able to construct FinancialMonitoringSetUpViewModel itself, otherwise this
     * binding fails at compile time with a missing-binding error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinancialMonitoringSetUpViewModel::class)
    protected abstract fun financialMonitoringSetUpViewModel(financialMonitoringSetUpViewModel: FinancialMonitoringSetUpViewModel): ViewModel

    /**
     * The key and the parameter type must name the same class, or a lookup by
     * FinancialOverLimitLearnMoreViewModel::class would return a different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinancialOverLimitLearnMoreViewModel::class)
    protected abstract fun financialOverLimitLearnMoreViewModel(financialOverLimitLearnMoreViewModel: FinancialOverLimitLearnMoreViewModel): ViewModel

    /**
     * Binds only upcasts the parameter to ViewModel and delegates to its existing binding, without
     * wrapping it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AggregateAccountsLearnMoreViewModel::class)
    protected abstract fun aggregateAccountsLearnMoreViewModel(aggregateAccountsLearnMoreViewModel: AggregateAccountsLearnMoreViewModel): ViewModel

    /**
     * Carries no scope annotation, so the instance lifetime follows whatever scope
     * TransactionMonitoringDashboardViewModel itself declares.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringDashboardViewModel::class)
    protected abstract fun transactionMonitoringDashboardViewModel(transactionMonitoringDashboardViewModel: TransactionMonitoringDashboardViewModel): ViewModel

    /**
     * Method names only have to be unique within the module, and only the key decides which entry
     * a lookup returns.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterTransactionsBottomSheetViewModel::class)
    protected abstract fun filterTransactionsBottomSheetViewModel(filterTransactionsBottomSheetViewModel: FilterTransactionsBottomSheetViewModel): ViewModel

    /**
     * Adds TransactionMonitoringSettingsViewModel::class as its own key, and the parameter name
     * has no effect on the generated entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringSettingsViewModel::class)
    protected abstract fun transactionMonitoringSettingsViewModel(transactionMonitoringSettingsViewModel: TransactionMonitoringSettingsViewModel): ViewModel

    /**
     * Each entry has its own provider, so building TransactionMonitoringFastLinksViewModel does
     * not build any other ViewModel in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringFastLinksViewModel::class)
    protected abstract fun transactionMonitoringFastLinksViewModel(transactionMonitoringFastLinksViewModel: TransactionMonitoringFastLinksViewModel): ViewModel

    /**
     * Removing this method leaves TransactionMonitoringAllAccountsListViewModel::class absent from
     * the map, so a lookup for it finds nothing.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringAllAccountsListViewModel::class)
    protected abstract fun transactionMonitoringAllAccountsListViewModel(transactionMonitoringAllAccountsListViewModel: TransactionMonitoringAllAccountsListViewModel): ViewModel

    /**
     * Kept separate from the AccountSummaryInfo and AccountSummary bottom-sheet keys, because each
     * class needs its own entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountSummaryDetailsViewModel::class)
    protected abstract fun accountSummaryDetailsViewModel(accountSummaryDetailsViewModel: AccountSummaryDetailsViewModel): ViewModel

    /**
     * Method order here does not affect lookup, since CarouselViewBottomSheetViewModel is found by
     * its key alone.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CarouselViewBottomSheetViewModel::class)
    protected abstract fun carouselViewBottomSheetViewModel(carouselViewBottomSheetViewModel: CarouselViewBottomSheetViewModel): ViewModel

    /**
     * Entry keyed by AccountSummaryInfoBottomSheetViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountSummaryInfoBottomSheetViewModel::class)
    protected abstract fun accountSummaryInfoBottomSheetViewModel(accountSummaryInfoBottomSheetViewModel: AccountSummaryInfoBottomSheetViewModel): ViewModel

    /**
     * Entry keyed by AccountDetailViewModel::class, with the parameter type matching that key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountDetailViewModel::class)
    protected abstract fun accountDetailViewModel(accountDetailViewModel: AccountDetailViewModel): ViewModel

    /**
     * Entry keyed by ShowThresholdBottomSheetViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShowThresholdBottomSheetViewModel::class)
    protected abstract fun showThresholdBottomSheetViewModel(showThresholdBottomSheetViewModel: ShowThresholdBottomSheetViewModel): ViewModel

    /**
     * This class is imported from the ui.fragment package, not ui.viewModel like most keys, and
     * the key must be that exact class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RemoveAccountBottomSheetViewModel::class)
    protected abstract fun removeAccountBottomSheetViewModel(removeAccountBottomSheetViewModel: RemoveAccountBottomSheetViewModel): ViewModel

    /**
     * Also imported from ui.fragment; a class with the same name in another package would be a
     * different key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddAggregateAccountsBottomSheetViewModel::class)
    protected abstract fun addAggregateAccountsBottomSheetViewModel(addAggregateAccountsBottomSheetViewModel: AddAggregateAccountsBottomSheetViewModel): ViewModel

    /**
     * Entry keyed by FinancialMonitoringOverLimitSetOverLimitViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinancialMonitoringOverLimitSetOverLimitViewModel::class)
    protected abstract fun financialMonitoringOverLimitSetOverLimitViewModel(financialMonitoringOverLimitSetOverLimitViewModel: FinancialMonitoringOverLimitSetOverLimitViewModel): ViewModel

    /**
     * Entry keyed by TransactionMonitoringSettingBankAccountsListViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringSettingBankAccountsListViewModel::class)
    protected abstract fun transactionMonitoringSettingBankAccountsListViewModel(transactionMonitoringSettingBankAccountsListViewModel: TransactionMonitoringSettingBankAccountsListViewModel): ViewModel

    /**
     * Entry keyed by SuspiciousTransactionsDescBottomSheetViewModel::class, which is a separate
     * key from SuspiciousTransactionsDetailsViewModel below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SuspiciousTransactionsDescBottomSheetViewModel::class)
    protected abstract fun suspiciousTransactionsDescBottomSheetViewModel(suspiciousTransactionsDescBottomSheetViewModel: SuspiciousTransactionsDescBottomSheetViewModel): ViewModel

    /**
     * Only the key and the parameter type matter to Dagger, not this method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FTMSettingsAboutViewModel::class)
    protected abstract fun ftmSettingsAboutViewModel(ftmSettingsAboutViewModel: FTMSettingsAboutViewModel): ViewModel

    /**
     * Entry keyed by ReconnectAccountConfirmationViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReconnectAccountConfirmationViewModel::class)
    protected abstract fun reconnectAccountConfirmationViewModel(reconnectAccountConfirmationViewModel: ReconnectAccountConfirmationViewModel): ViewModel

    /**
     * Kept distinct from the RemoveAccountBottomSheetViewModel key, so each remove flow resolves
     * to its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RemoveAccountPopUpViewModel::class)
    protected abstract fun removeAccountPopUpViewModel(removeAccountPopUpViewModel: RemoveAccountPopUpViewModel): ViewModel

    /**
     * Entry keyed by TransactionMonitoringFailureViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringFailureViewModel::class)
    protected abstract fun transactionMonitoringFailureViewModel(transactionMonitoringFailureViewModel: TransactionMonitoringFailureViewModel): ViewModel

    /**
     * Entry keyed by TransactionMonitoringFaqViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TransactionMonitoringFaqViewModel::class)
    protected abstract fun transactionMonitoringFaqViewModel(transactionMonitoringFaqViewModel: TransactionMonitoringFaqViewModel): ViewModel

    /**
     * Entry keyed by AccountSummaryBottomSheetViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountSummaryBottomSheetViewModel::class)
    protected abstract fun accountSummaryBottomSheetViewModel(accountSummaryBottomSheetViewModel: AccountSummaryBottomSheetViewModel): ViewModel

    /**
     * The last entry; a new ViewModel follows the same Binds, IntoMap and ViewModelKey pattern.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SuspiciousTransactionsDetailsViewModel::class)
    protected abstract fun suspiciousTransactionsDetailsViewModel(suspiciousTransactionsDetailsViewModel: SuspiciousTransactionsDetailsViewModel): ViewModel

}
