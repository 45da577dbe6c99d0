/*
 * Registers the VPN fragments and bottom sheets with dagger.android. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent and an injector factory
 * for the returned class, and binds it into the map that dispatching injection consults. A
 * fragment receives its @Inject fields only when it asks dagger.android to inject it. The lookup
 * uses the instance's exact class, so a fragment missing here fails at runtime because no injector
 * factory is bound for it. The module holds no state, and its abstract methods are never called
 * directly.
 */
package com.zenrivio.vpn.ui.dagger

import com.zenrivio.vpn.ui.fragment.AppListFragment
import com.zenrivio.vpn.ui.fragment.LocationPermissionResultScreen
import com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment
import com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet
import com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment
import com.zenrivio.vpn.ui.fragment.VPNProtectionUnavailableBottomSheet
import com.zenrivio.vpn.ui.fragment.VpnInfoFragment
import com.zenrivio.vpn.ui.fragment.VpnSettingsBottomSheet
import com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure
import com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen
import com.zenrivio.vpn.ui.home.CountrySelectionSheet
import com.zenrivio.vpn.ui.home.KillSwitchProgressFragment
import com.zenrivio.vpn.ui.home.VPNARNotEnabledScreen
import com.zenrivio.vpn.ui.home.VPNLocationInfoSheet
import com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment
import com.zenrivio.vpn.ui.home.VpnOverViewScreen
import com.zenrivio.vpn.ui.home.VpnProtectFeaturesSheet
import com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment
import com.zenrivio.vpn.ui.home.VpnSettingsFragment
import com.zenrivio.vpn.ui.notificationsSettings.SecureVPNNotificationsFragment
import com.zenrivio.vpn.ui.setupvpn.LocationPermissionDeviceSettingsSetupScreen
import com.zenrivio.vpn.ui.setupvpn.LocationPermissionRequestScreen
import com.zenrivio.vpn.ui.setupvpn.LocationPermissionSetupScreen
import com.zenrivio.vpn.ui.setupvpn.VpnCellularNetworkConnectionFragment
import com.zenrivio.vpn.ui.setupvpn.VpnSetup
import com.zenrivio.vpn.ui.setupvpn.VpnSetupErrorFragment
import com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen
import com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen
import com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionScreen
import com.zenrivio.vpn.ui.unsafewifi.DisconnectWifiInstructionsFragment
import com.zenrivio.vpn.ui.unsafewifi.SuggestDisconnectFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * These injectors exist only when a component lists this module. The generated subcomponents then
 * become children of that component and can use its bindings.
 */
@Module
abstract class VpnUiFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeSecureVpnNotificationsSettings(): SecureVPNNotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeVpnLearnMore(): VpnInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeAppListFragment(): AppListFragment

    /**
     * None of these methods carries a scope annotation, so each injection builds a fresh
     * subcomponent. Unscoped bindings are created anew for every fragment instance.
     */
    @ContributesAndroidInjector
    abstract fun contributeCountrySelectionFragment(): CountrySelectionSheet

    @ContributesAndroidInjector
    abstract fun contributeVPNLocationInfoSheet(): VPNLocationInfoSheet

    @ContributesAndroidInjector
    abstract fun contributeVpnProtectFeaturesSheet(): VpnProtectFeaturesSheet

    @ContributesAndroidInjector
    abstract fun contributeVPNBandwidthBottomSheet(): VPNBandwidthBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVpnSettingProtectMeFragment(): VpnProtectMeSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeVpnNotificationFragment(): VpnNotificationSettingFragment

    /**
     * Each setup-flow screen has its own entry, even where screens are related. A subclass of a
     * registered fragment is not covered by its parent's injector, because lookup is by exact
     * class.
     */
    @ContributesAndroidInjector
    abstract fun contributeVpnSetup(): VpnSetup

    @ContributesAndroidInjector
    abstract fun contributeVpnSetupErrorFragment(): VpnSetupErrorFragment

    @ContributesAndroidInjector
    abstract fun contributeVpnCellularNetworkConnectionFragment(): VpnCellularNetworkConnectionFragment

    @ContributesAndroidInjector
    abstract fun contributeVpnSetupDataDisclosure(): VpnSetupDataDisclosure

    @ContributesAndroidInjector
    abstract fun contributeVpnSettingsFragment(): VpnSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeDisconnectWifiInstructionsFragment(): DisconnectWifiInstructionsFragment

    @ContributesAndroidInjector
    abstract fun contributeSuggestDisconnectFragment(): SuggestDisconnectFragment

    @ContributesAndroidInjector
    abstract fun contributeVpnSetupLandingScreen(): VpnSetupLandingScreen

    @ContributesAndroidInjector
    abstract fun contributeVpnSetupProgressScreen(): VpnSetupProgressScreen

    @ContributesAndroidInjector
    abstract fun contributeVpnSetupSuccessScreen(): VpnSetupSuccessScreen

    @ContributesAndroidInjector
    abstract fun contributeNorthStarVpnInfoFragment(): NorthStarVpnInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeVPNARNotEnabledScreen(): VPNARNotEnabledScreen

    @ContributesAndroidInjector
    abstract fun contributeVPNNoSubscriptionIntroFragment(): VPNNoSubscriptionIntroFragment

    @ContributesAndroidInjector
    abstract fun contributeKillSwitchProgressFragment(): KillSwitchProgressFragment

    /**
     * The method name and the returned class need not match, as here. Only the return type decides
     * which class the injector serves.
     */
    @ContributesAndroidInjector
    abstract fun contributeVPNProtectionUnavailableFragment(): VPNProtectionUnavailableBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVpnSettingsBottomSheet(): VpnSettingsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVpnOverViewScreen(): VpnOverViewScreen

    /**
     * Declaring the same return type in two methods here would create two bindings for one map
     * key, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeLocationPermissionRequestFragment(): LocationPermissionRequestScreen

    @ContributesAndroidInjector
    abstract fun contributeLocationPermissionSetupScreen(): LocationPermissionSetupScreen

    @ContributesAndroidInjector
    abstract fun contributeLocationPermissionDeviceSettingsSetupScreen(): LocationPermissionDeviceSettingsSetupScreen

    @ContributesAndroidInjector
    abstract fun contributeLocationPermissionResultScreen(): LocationPermissionResultScreen

    /**
     * A new VPN screen needs another method like this one, with the screen's class as the return
     * type, alongside any ViewModel binding it needs.
     */
    @ContributesAndroidInjector
    abstract fun contributeVpnSystemPermissionScreen(): VpnSystemPermissionScreen

}
