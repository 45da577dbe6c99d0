/*
 * Registers the PDC fragments and bottom sheets with dagger-android so they can be
 * member-injected. For each abstract method, Dagger generates a subcomponent and puts its injector
 * factory into a map keyed by the returned class. At runtime a dagger-android inject call made
 * from the fragment, usually in onAttach, looks up the fragment's class in that map and fills its
 * @Inject fields. None of this takes effect until the module is installed in a component that also
 * provides the android injector map.
 */
package com.zenrivio.pdc.ui.dagger

import com.zenrivio.pdc.ui.fragment.AddOrEditEmailBottomSheet
import com.zenrivio.pdc.ui.fragment.AddOrEditLocationBottomSheet
import com.zenrivio.pdc.ui.fragment.AddOrEditNameBottomSheet
import com.zenrivio.pdc.ui.fragment.AddOrEditPhoneNumberBottomSheet
import com.zenrivio.pdc.ui.fragment.EditDOBBottomSheet
import com.zenrivio.pdc.ui.fragment.InProgressBrokersListFragment
import com.zenrivio.pdc.ui.fragment.NoDataBrokerSitesFragment
import com.zenrivio.pdc.ui.fragment.NorthStarPDCUnlockIntroFragment
import com.zenrivio.pdc.ui.fragment.PDCAddOrEditLocationFragment
import com.zenrivio.pdc.ui.fragment.PDCBrokerFAQFragment
import com.zenrivio.pdc.ui.fragment.PDCBrokerSiteDetailsFragment
import com.zenrivio.pdc.ui.fragment.PDCDashboardListFragment
import com.zenrivio.pdc.ui.fragment.PDCEducationBottomSheet
import com.zenrivio.pdc.ui.fragment.PDCFrequentlyQuestionsFragment
import com.zenrivio.pdc.ui.fragment.PDCIntroModelFragment
import com.zenrivio.pdc.ui.fragment.PDCMoreOptionsBottomSheet
import com.zenrivio.pdc.ui.fragment.PDCProfileDetailsMoreOptionsBottomSheet
import com.zenrivio.pdc.ui.fragment.PDCProfileSetUpFragment
import com.zenrivio.pdc.ui.fragment.PDCRemoveItemBottomSheet
import com.zenrivio.pdc.ui.fragment.PDCScanningFragment
import com.zenrivio.pdc.ui.fragment.PDCSeeAllBrokersListBottomSheet
import com.zenrivio.pdc.ui.fragment.PDCSettingDetailsFragment
import com.zenrivio.pdc.ui.fragment.PDCSettingsFragment
import com.zenrivio.pdc.ui.fragment.PDCSetupOnBoardingFragment
import com.zenrivio.pdc.ui.fragment.PDCShowAllBrokersListFragment
import com.zenrivio.pdc.ui.fragment.PdcSearchViewBottomSheet
import com.zenrivio.pdc.ui.fragment.RemovedBrokersListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Nothing here is instantiated or called at runtime: Dagger reads only the annotations and return
 * types, so the method names are free to choose.
 */
@Module
abstract class PDCUIFragmentModule {

    /**
     * No modules are listed in the annotation, so each generated subcomponent sees only its parent
     * component's bindings plus the fragment instance being injected.
     */
    @ContributesAndroidInjector
    abstract fun contributePDCIntroModelFragment(): PDCIntroModelFragment

    @ContributesAndroidInjector
    abstract fun contributePDCProfileSetUpFragment(): PDCProfileSetUpFragment

    @ContributesAndroidInjector
    abstract fun contributePDCSetupOnBoardingFragment(): PDCSetupOnBoardingFragment

    /**
     * Lookup uses the fragment's exact runtime class, so a subclass of a registered fragment has
     * no entry of its own, and its inject call fails with an IllegalArgumentException.
     */
    @ContributesAndroidInjector
    abstract fun contributePDCScanningFragment(): PDCScanningFragment

    @ContributesAndroidInjector
    abstract fun contributePDCDashboardListFragment(): PDCDashboardListFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarPDCUnlockIntroFragment(): NorthStarPDCUnlockIntroFragment

    @ContributesAndroidInjector
    abstract fun contributeRemovedBrokersListFragment(): RemovedBrokersListFragment

    @ContributesAndroidInjector
    abstract fun contributeInProgressBrokersListFragment(): InProgressBrokersListFragment

    @ContributesAndroidInjector
    abstract fun contributePDCShowAllBrokersListFragment(): PDCShowAllBrokersListFragment

    @ContributesAndroidInjector
    abstract fun contributePDCBrokerSiteDetailsFragment(): PDCBrokerSiteDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributePDCSettingsFragment(): PDCSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributePDCAddOrEditLocationFragment(): PDCAddOrEditLocationFragment

    @ContributesAndroidInjector
    abstract fun contributeNoDataBrokerSitesFragment(): NoDataBrokerSitesFragment

    @ContributesAndroidInjector
    abstract fun contributePDCFrequentlyQuestionsFragment(): PDCFrequentlyQuestionsFragment

    @ContributesAndroidInjector
    abstract fun contributePDCBrokerFAQFragment(): PDCBrokerFAQFragment

    @ContributesAndroidInjector
    abstract fun contributePDCSettingDetailsFragment(): PDCSettingDetailsFragment

    /**
     * Bottom sheets are registered the same way as fragments, and each is keyed by its own class
     * rather than by a shared dialog base type.
     */
    @ContributesAndroidInjector
    abstract fun contributePDCSeeAllBrokersListBottomSheet(): PDCSeeAllBrokersListBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePDCRemoveItemBottomSheet(): PDCRemoveItemBottomSheet

    /**
     * The map key is the return type, PDCEducationBottomSheet, and the method name plays no part
     * in the lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributePDCHowDoesItWorksBottomSheet(): PDCEducationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePdcSearchViewBottomSheet(): PdcSearchViewBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePDCMoreOptionsBottomSheet(): PDCMoreOptionsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePDCProfileDetailsMoreOptionsBottomSheet(): PDCProfileDetailsMoreOptionsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeAddOrEditLocationBottomSheet(): AddOrEditLocationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeAddOrEditPhoneNumberBottomSheet(): AddOrEditPhoneNumberBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeAddOrEditNameBottomSheet(): AddOrEditNameBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeEditDOBBottomSheet(): EditDOBBottomSheet

    /**
     * Each return type may appear only once, because a second method returning the same class
     * would create a duplicate map key and fail at compile time. A fragment that needs injection
     * must have its own method here.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddOrEditEmailBottomSheet(): AddOrEditEmailBottomSheet

}
