/*
 * Registers each listed Wi-Fi screen, dialog and bottom sheet with Dagger Android so that it can
 * be member-injected at runtime. For every abstract method, Dagger generates a small subcomponent
 * and an injector factory keyed by the returned class. A fragment that requests Dagger Android
 * injection then gets its fields from that subcomponent, which inherits the bindings of whichever
 * component includes this module.
 */
package com.zenrivio.safewifi.ui.dagger

import com.zenrivio.safewifi.ui.fragment.DeviceLocationEnableBottomSheet
import com.zenrivio.safewifi.ui.fragment.DisconnectSuccessFragment
import com.zenrivio.safewifi.ui.fragment.LocationPermissionRequestFragment
import com.zenrivio.safewifi.ui.fragment.LocationReminderFragment
import com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment
import com.zenrivio.safewifi.ui.fragment.SuggestDisconnectWifi
import com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment
import com.zenrivio.safewifi.ui.fragment.WifiErrorFragment
import com.zenrivio.safewifi.ui.fragment.WifiNotificationSetting
import com.zenrivio.safewifi.ui.fragment.WifiScanFragment
import com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment
import com.zenrivio.safewifi.ui.fragment.WifiScanStartFragment
import com.zenrivio.safewifi.ui.fragment.WifiScanStartInfoFragment
import com.zenrivio.safewifi.ui.fragment.WifiSettingFragment
import com.zenrivio.safewifi.ui.fragment.trustwifi.RemoveTrustedWifiBottomSheet
import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustWifiRenameBottomSheet
import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiAddToListFragment
import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiInfoFragment
import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListActionBottomSheet
import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Only abstract declarations are needed. The methods are never called; Dagger reads their return
 * types at compile time to generate the injectors.
 */
@Module
abstract class WifiUIFragmentModule {
    /**
     * No modules or scope are passed to the annotation, so each generated subcomponent is unscoped
     * and adds no bindings of its own. A fragment type missing from this list has no injector
     * factory, and Dagger Android fails at runtime when that fragment requests injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeWifiSettingScreen(): WifiSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeWifiNotificationSettingScreen(): WifiNotificationSetting

    @ContributesAndroidInjector
    abstract fun contributeSuggestDisconnectWifi(): SuggestDisconnectWifi

    @ContributesAndroidInjector
    abstract fun contributeWifiScanResultScreen(): WifiScanResultFragment

    @ContributesAndroidInjector
    abstract fun contributeWifiLocationPermission(): LocationPermissionRequestFragment

    /**
     * A bottom sheet is registered the same way as a full screen, because only the returned type
     * matters, not the method name.
     */
    @ContributesAndroidInjector
    abstract fun provideDeviceLocationEnableBottomSheet(): DeviceLocationEnableBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeTrustedWifiListFragment(): TrustedWifiListFragment

    @ContributesAndroidInjector
    abstract fun contributeTrustedWifiInfoFragment(): TrustedWifiInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeLocationReminderFragment(): LocationReminderFragment

    @ContributesAndroidInjector
    abstract fun contributeTrustedWifiListActionBottomSheet(): TrustedWifiListActionBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeTrustWifiRenameBottomSheet(): TrustWifiRenameBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeDisconnectSuccessFragment(): DisconnectSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeRemoveTrustedWifiBottomSheet(): RemoveTrustedWifiBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeWifiErrorScreen(): WifiErrorFragment

    @ContributesAndroidInjector
    abstract fun contributeTrustedWifiAddToListFragment(): TrustedWifiAddToListFragment

    @ContributesAndroidInjector
    abstract fun contributeSafeWifiLandingScreen(): SafeWifiLandingFragment

    @ContributesAndroidInjector
    abstract fun contributeWifiScanStartScreen(): WifiScanStartFragment

    @ContributesAndroidInjector
    abstract fun contributeWifiStartInfoScreen(): WifiScanStartInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeWifiScan(): WifiScanFragment

    /**
     * To add a screen, add one method here that returns the concrete fragment class. Injectors are
     * looked up by the runtime class of the instance, so declaring a supertype would not cover its
     * subclasses.
     */
    @ContributesAndroidInjector
    abstract fun contributeWifiScanLearnMore(): WiFiScanInfoFragment
}
