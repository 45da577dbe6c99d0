/*
 * Registers every credit monitoring fragment and bottom sheet with dagger.android so each can
 * receive member injection. Each abstract method is a declaration only: Dagger's annotation
 * processor turns it into a subcomponent for the returned type. It binds that subcomponent's
 * factory into a multibound map keyed by the class. At runtime a dispatching injector looks up the
 * instance's class in that map, builds the subcomponent and injects the instance's @Inject
 * members. The module holds no state, and the order of its methods has no effect; it works only
 * once installed in a component that also provides the dagger.android injector map.
 */
package com.zenrivio.creditmonitoring.dagger

import com.zenrivio.creditmonitoring.ui.fragment.AccountFreezesFragment
import com.zenrivio.creditmonitoring.ui.fragment.ContactSupportBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertCrimeDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertTypesBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringEducationBottomSheetFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringFaqFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringInfoFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringLearnMoreBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSettingsFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportPagerItemFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportVerificationFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportViewPagerFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditScoreFactorFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditScoreOverviewFragment
import com.zenrivio.creditmonitoring.ui.fragment.FlowDecisionFragment
import com.zenrivio.creditmonitoring.ui.fragment.FreezeOnlinePhoneBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.FullSSNValidationFragment
import com.zenrivio.creditmonitoring.ui.fragment.IdentityCreditFreezeFaqFragment
import com.zenrivio.creditmonitoring.ui.fragment.KBAVerificationFragment
import com.zenrivio.creditmonitoring.ui.fragment.NewCreditAlertsFragment
import com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanAlertDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanMonitoringIntroFragment
import com.zenrivio.creditmonitoring.ui.fragment.OTPVerificationConfirmFragment
import com.zenrivio.creditmonitoring.ui.fragment.OneTimePasscodeBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.PersonalInfoBottomSheetFragment
import com.zenrivio.creditmonitoring.ui.fragment.PublicRecordsDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportAlertBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.ReportCreditBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountsFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryFaqFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesDetailsFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryInquiriesListFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPersonalInfoFragment
import com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPublicRecordsFragment
import com.zenrivio.creditmonitoring.ui.fragment.SearchViewBottomSheet
import com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment
import com.zenrivio.creditmonitoring.ui.fragment.VerificationSuccessFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger Module to contribute all credit monitoring fragments
 */
@Module
abstract class CMFragmentModule {
    /**
     * No code calls this method; its return type alone tells the processor which fragment class
     * gets a generated subcomponent and injector factory.
     */
    @ContributesAndroidInjector
    abstract fun contributeNewCreditAlertsFragment(): NewCreditAlertsFragment

    /**
     * The annotation names no modules, so the generated subcomponent adds no bindings of its own
     * and can inject only what the enclosing component already provides.
     */
    @ContributesAndroidInjector
    abstract fun contributeNonCreditLoanAlertDetailFragment(): NonCreditLoanAlertDetailFragment

    /**
     * With no scope annotation on the method, the generated subcomponent is unscoped, and a fresh
     * one is built for every inject call on a fragment instance.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditAlertsMainFragment(): CreditAlertsMainFragment

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of this fragment would need
     * its own entry here rather than inheriting this one.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditAlertDetailFragment(): CreditAlertDetailFragment

    /**
     * The return type becomes a class key in the map, so it has to be a plain, non-parameterized
     * type.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditAlertDetailsEnhancedFragment(): CreditAlertDetailsEnhancedFragment

    /**
     * Listing the same fragment type in two methods fails the build with a duplicate key in the
     * injector map, so each type appears once.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditAlertCrimeDetailFragment(): CreditAlertCrimeDetailFragment

    /**
     * Bottom sheets are registered exactly like full-screen fragments; the injector handles both
     * the same way, and only the class key tells them apart.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditAlertTypesBottomSheet(): CreditAlertTypesBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePersonalInfoBottomSheetFragment(): PersonalInfoBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeReportAlertBottomSheet(): ReportAlertBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeReportCreditBottomSheet(): ReportCreditBottomSheet

    /**
     * These contribution methods take no parameters, so nothing instance-specific can be supplied
     * to the generated subcomponent from here.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringInfoFragment(): CreditMonitoringInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringEducationBottomSheetFragment(): CreditMonitoringEducationBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringLearnMoreBottomSheet(): CreditMonitoringLearnMoreBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeCreditScoreOverviewFragment(): CreditScoreOverviewFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditScoreFactorFragment(): CreditScoreFactorFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringFaqFragment(): CreditMonitoringFaqFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditReportFragment(): CreditReportFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditReportPagerItemFragment(): CreditReportPagerItemFragment

    /**
     * Each generated subcomponent is a child of the component that installs this module, so scoped
     * bindings held by that component are shared across all fragments injected through it rather
     * than recreated.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreditReportViewPagerFragment(): CreditReportViewPagerFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditReportVerificationFragment(): CreditReportVerificationFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryPersonalInfoFragment(): ReportSummaryPersonalInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryAccountsFragment(): ReportSummaryAccountsFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryAccountDetailFragment(): ReportSummaryAccountDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryPublicRecordsFragment(): ReportSummaryPublicRecordsFragment

    @ContributesAndroidInjector
    abstract fun contributePublicRecordsDetailFragment(): PublicRecordsDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryInquiriesListFragment(): ReportSummaryInquiriesListFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryInquiriesDetailsFragment(): ReportSummaryInquiriesDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeReportSummaryFaqFragment(): ReportSummaryFaqFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringSetUpFragment(): CreditMonitoringSetUpFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditFreezeLearnMoreFragment(): CreditFreezeLearnMoreFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditFreezeLearnMoreBottomSheet(): CreditFreezeLearnMoreBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeKBAVerificationFragment(): KBAVerificationFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringSetUpInfoFragment(): CreditMonitoringSetUpInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeFreezeOnlinePhoneBottomSheet(): FreezeOnlinePhoneBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeIdentityCreditFreezeFaqFragment(): IdentityCreditFreezeFaqFragment

    @ContributesAndroidInjector
    abstract fun contributeNonCreditLoanMonitoringIntroFragment(): NonCreditLoanMonitoringIntroFragment

    @ContributesAndroidInjector
    abstract fun contributeCreditMonitoringSettingsFragment(): CreditMonitoringSettingsFragment

    /**
     * The method name does not match the returned class; only the return type decides the binding,
     * so AccountFreezesFragment is what gets registered, and the name just shapes generated class
     * names.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentityCreditFreezesFragment(): AccountFreezesFragment

    @ContributesAndroidInjector
    abstract fun contributeFlowDecisionFragment(): FlowDecisionFragment

    @ContributesAndroidInjector
    abstract fun contributeVerificationFailureFragment(): VerificationFailureFragment

    @ContributesAndroidInjector
    abstract fun contributeFullSSNValidationFragment(): FullSSNValidationFragment

    @ContributesAndroidInjector
    abstract fun contributeVerificationSuccessFragment(): VerificationSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeOTPVerificationConfirmFragment(): OTPVerificationConfirmFragment

    /**
     * Each contribution method must stay abstract and parameterless; Dagger rejects one with
     * parameters or a body.
     */
    @ContributesAndroidInjector
    abstract fun contributeOneTimePasscodeBottomSheet(): OneTimePasscodeBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeSearchViewBottomSheet(): SearchViewBottomSheet

    /**
     * Dropping one of these entries still compiles, but injecting that fragment then fails at
     * runtime because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract fun contributeContactSupportBottomSheet(): ContactSupportBottomSheet
}
