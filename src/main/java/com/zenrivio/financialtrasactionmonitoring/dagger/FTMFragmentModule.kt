/*
 * Registers every FTM fragment, bottom sheet and pop-up with dagger-android so each can be
 * member-injected. Each abstract method is never called at runtime. From its return type Dagger
 * generates a small subcomponent and binds that subcomponent's factory into the injector map under
 * that class. When a registered class asks dagger-android to inject itself, the factory for its
 * class is looked up, a subcomponent is created and its @Inject members are filled. The module is
 * abstract because it holds only abstract binding methods.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountDetailFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryDetailsFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryInfoBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AddAggregateAccountsBottomSheetFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.AggregateAccountsLearnMoreFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSettingsAboutFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSetupLearnMoreFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FilterTransactionsBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetUpFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialOverLimitLearnMoreFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialTransactionsDetailsFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ReconnectAccountConfirmationBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountPopUp
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.ShowThresholdBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDescBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDetailsFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringCarouselViewBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFailureFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFaqFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingBankAccountsListFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingsFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnableToRefreshAccountInfoBottomSheet
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnenrollTransactionMonitoringBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * FTM dagger Module to contribute [ContributesAndroidInjector] Fragments which needs to be injected.
 */
@Module
abstract class FTMFragmentModule {

    /**
     * The generated subcomponent lists no modules and no scope, so the fragment receives only
     * bindings visible from the component that installs this module, and a fresh subcomponent is
     * built for each fragment instance.
     */
    @ContributesAndroidInjector
    abstract fun contributeAccountDetailFragment(): AccountDetailFragment

    /**
     * Bottom sheets are registered the same way as plain fragments, because the map key is the
     * returned class, whatever its base type.
     */
    @ContributesAndroidInjector
    abstract fun contributeAccountSummaryBottomSheet(): AccountSummaryBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeAccountSummaryDetailsFragment(): AccountSummaryDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeAccountSummaryInfoBottomSheet(): AccountSummaryInfoBottomSheet

    /**
     * The generated factories are collected only if the installing component also has
     * dagger-android's injection module. Without it, these bindings are never reached.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddAggregateAccountsBottomSheetFragment(): AddAggregateAccountsBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeAggregateAccountsLearnMoreFragment(): AggregateAccountsLearnMoreFragment

    @ContributesAndroidInjector
    abstract fun contributeFTMSettingsAboutFragment(): FTMSettingsAboutFragment

    /**
     * Only the return type sets the map key, so this method injects FTMSetupLearnMoreFragment
     * whatever the method is called.
     */
    @ContributesAndroidInjector
    abstract fun contributeFTMSetupIntroductionFragment(): FTMSetupLearnMoreFragment

    @ContributesAndroidInjector
    abstract fun contributeFilterTransactionsBottomSheet(): FilterTransactionsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeFinancialMonitoringSetOverLimitFragment(): FinancialMonitoringSetOverLimitFragment

    @ContributesAndroidInjector
    abstract fun contributeFinancialMonitoringSetUpFragment(): FinancialMonitoringSetUpFragment

    @ContributesAndroidInjector
    abstract fun contributeFinancialOverLimitLearnMoreFragment(): FinancialOverLimitLearnMoreFragment

    /**
     * Returning a class that another method here already returns would produce a duplicate map key
     * and fail the Dagger build.
     */
    @ContributesAndroidInjector
    abstract fun contributeFinancialTransactionsDetailsFragment(): FinancialTransactionsDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeReconnectAccountConfirmationBottomSheet(): ReconnectAccountConfirmationBottomSheet

    /**
     * As above, the name mentions reconnecting, but the binding is for
     * UnableToRefreshAccountInfoBottomSheet, its return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeReconnectUnableToRefreshAccountInfoBottomSheet(): UnableToRefreshAccountInfoBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeRemoveAccountBottomSheet(): RemoveAccountBottomSheet

    /**
     * A class missing from this list that still asks dagger-android to inject it fails at runtime,
     * because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract fun contributeRemoveAccountPopUp(): RemoveAccountPopUp

    @ContributesAndroidInjector
    abstract fun contributeShowThresholdBottomSheet(): ShowThresholdBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeSuspiciousTransactionsDescBottomSheet(): SuspiciousTransactionsDescBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeSuspiciousTransactionsDetailsFragment(): SuspiciousTransactionsDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringAllAccountsListFragment(): TransactionMonitoringAllAccountsListFragment

    /**
     * Subclasses are not covered by their parent's entry: the lookup uses the exact runtime class,
     * so a subclass of any type listed here needs its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringCarouselViewBottomSheet(): TransactionMonitoringCarouselViewBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringDashboardFragment(): TransactionMonitoringDashboardFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringFailureFragment(): TransactionMonitoringFailureFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringFaqFragment(): TransactionMonitoringFaqFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringFastLinksFragment(): TransactionMonitoringFastLinksFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringSettingBankAccountsListFragment(): TransactionMonitoringSettingBankAccountsListFragment

    @ContributesAndroidInjector
    abstract fun contributeTransactionMonitoringSettingsFragment(): TransactionMonitoringSettingsFragment

    /**
     * A new FTM screen needs a method here returning its exact type. The screen must request
     * injection before it reads its injected members, usually in onAttach.
     */
    @ContributesAndroidInjector
    abstract fun contributeUnenrollTransactionMonitoringBottomSheet(): UnenrollTransactionMonitoringBottomSheet
}
