/*
 * Registers each onboarding and scan fragment, including the bottom sheets, with dagger.android.
 * For every method, @ContributesAndroidInjector makes Dagger generate a subcomponent and an
 * injector factory for the returned type. The fragment can then call AndroidInjection or
 * AndroidSupportInjection to get its @Inject fields filled. The module only takes effect once it
 * is installed in a component that has the dagger.android support modules. The method names are
 * never called; Dagger uses only the return types.
 */
package com.zenrivio.onboarding.scan.dagger

import com.zenrivio.onboarding.scan.ui.fragment.AllthreatResolvedSuccessFragment
import com.zenrivio.onboarding.scan.ui.fragment.ChildOnboardingCompleteFragment
import com.zenrivio.onboarding.scan.ui.fragment.HandlingThreatInfoFragment
import com.zenrivio.onboarding.scan.ui.fragment.LocationPermissionSettingsFragment
import com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment
import com.zenrivio.onboarding.scan.ui.fragment.OnboardSuccessFragment
import com.zenrivio.onboarding.scan.ui.fragment.OnboardThreatListFragment
import com.zenrivio.onboarding.scan.ui.fragment.ScanFragment
import com.zenrivio.onboarding.scan.ui.fragment.ScanLocationRequestFragment
import com.zenrivio.onboarding.scan.ui.fragment.ScanNoThreatDetailScreen
import com.zenrivio.onboarding.scan.ui.fragment.ScanSuccessFragment
import com.zenrivio.onboarding.scan.ui.fragment.SecurityRisksFragment
import com.zenrivio.onboarding.scan.ui.fragment.ThreatDetailsBottomSheet
import com.zenrivio.onboarding.scan.ui.fragment.WifiSystemMoreInfoFragment
import com.zenrivio.onboarding.scan.ui.fragment.WifiThreatBottomSheet
import com.zenrivio.onboarding.scan.ui.fragment.WifiThreatConfirmBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OnboardUIFragmentModule {

    /**
     * Each entry needs only its return type, with no body or parameters, and a type may be listed
     * only once in a component.
     */
    @ContributesAndroidInjector
    abstract fun OnboardSuccessScreen(): OnboardSuccessFragment

    @ContributesAndroidInjector
    abstract fun handlingThreatInfoFragment(): HandlingThreatInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeScanOnboardScreen(): ScanFragment

    @ContributesAndroidInjector
    abstract fun scanSuccessFragment(): ScanSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardThreatListScreen(): OnboardThreatListFragment

    /**
     * Bottom sheets get an entry here too, because fragment injection looks up a factory for the
     * exact runtime class.
     */
    @ContributesAndroidInjector
    abstract fun threatDetailsBottomSheet(): ThreatDetailsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeScanLocationReqScreen(): ScanLocationRequestFragment

    @ContributesAndroidInjector
    abstract fun wifiThreatBottomSheet(): WifiThreatBottomSheet

    @ContributesAndroidInjector
    abstract fun wifiThreatConfirmBottomSheet(): WifiThreatConfirmBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeWifiMoreInfoScreen(): WifiSystemMoreInfoFragment

    @ContributesAndroidInjector
    abstract fun securityRisksFragment(): SecurityRisksFragment

    @ContributesAndroidInjector
    abstract fun contributeMainScanScreen(): MainScanFragment

    @ContributesAndroidInjector
    abstract fun scanNoThreatDetailScreen(): ScanNoThreatDetailScreen

    @ContributesAndroidInjector
    abstract fun allThreatResolvedScreen(): AllthreatResolvedSuccessFragment

    @ContributesAndroidInjector
    abstract fun locationPermissionSettingsFragment(): LocationPermissionSettingsFragment

    /**
     * A fragment that asks for injection without an entry here fails at runtime with a missing
     * injector factory error, not at compile time.
     */
    @ContributesAndroidInjector
    abstract fun childOnboardingCompleteFragment(): ChildOnboardingCompleteFragment

}
