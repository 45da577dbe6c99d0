/*
 * Contributes each VPN screen ViewModel to a Dagger multibinding map. The map's keys are the
 * classes given to @ViewModelKey, and its values supply the ViewModel as the base ViewModel type,
 * so code that injects the map can pick a ViewModel by class. Nothing here creates objects: each
 * @Binds method only tells Dagger to reuse the implementation's own binding under that key. Every
 * listed class must therefore be constructible by the graph, normally through an @Inject
 * constructor.
 */
package com.zenrivio.vpn.ui.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.vpn.ui.home.CountrySelectionViewModel
import com.zenrivio.vpn.ui.home.VpnOverViewViewModel
import com.zenrivio.vpn.ui.notificationsSettings.SecureVpnNotificationViewModel
import com.zenrivio.vpn.ui.setupvpn.LocationPermissionSettingsViewModel
import com.zenrivio.vpn.ui.setupvpn.LocationPermissionViewModel
import com.zenrivio.vpn.ui.setupvpn.VpnSetupViewModel
import com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionViewModel
import com.zenrivio.vpn.ui.unsafewifi.WifiDisconnectViewModel
import com.zenrivio.vpn.ui.viewmodel.AppListViewModel
import com.zenrivio.vpn.ui.viewmodel.VPNProtectionUnavailableViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnInfoViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnLocationInfoViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnNotificationsSettingViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnProtectFeatureViewSheetModel
import com.zenrivio.vpn.ui.viewmodel.VpnProtectMeSettingViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsBottomSheetViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnSetupDataDisclosureViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnSetupSuccessScreenViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * This module takes effect only in a component that lists it. The map then holds exactly the
 * entries contributed by all modules of that component.
 */
@Module
abstract class VpnViewModelModule {

    /**
     * Dagger ignores parameter names here; only the parameter type, the return type and the key
     * matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VpnInfoViewModel::class)
    protected abstract fun vpnInfoViewModel(dwsInfoViewModel: VpnInfoViewModel): ViewModel

    /**
     * The key class and the parameter type must be the same class, or the map would hand back a
     * different ViewModel than the key names. Dagger does not check this.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VPNProtectionUnavailableViewModel::class)
    protected abstract fun vpnProtectionUnavailableViewModel(
        vpnProtectionUnavailableInfoViewModel: VPNProtectionUnavailableViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppListViewModel::class)
    protected abstract fun appListViewModel(appListViewModel: AppListViewModel): ViewModel

    /**
     * The binding adds no scope, so each request through it creates a new instance unless the
     * class carries a scope annotation of its own.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CountrySelectionViewModel::class)
    protected abstract fun countrySelectionViewModel(countrySlectionViewModel: CountrySelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WifiDisconnectViewModel::class)
    protected abstract fun wifiDisconnectViewModel(wifiDisconnectViewModel: WifiDisconnectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnLocationInfoViewModel::class)
    protected abstract fun vpnLocationInfoViewModel(vpnLocationInfoViewModel: VpnLocationInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnProtectFeatureViewSheetModel::class)
    protected abstract fun vpnProtectFeatureViewSheetModel(vpnProtectFeatureViewSheetModel: VpnProtectFeatureViewSheetModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnProtectMeSettingViewModel::class)
    protected abstract fun vpnProtectMeSettingViewModel(vpnProtectMeSettingViewModel: VpnProtectMeSettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnNotificationsSettingViewModel::class)
    protected abstract fun vpnNotificationsSettingViewModel(vpnNotificationsSettingViewModel: VpnNotificationsSettingViewModel): ViewModel

    /**
     * Method names such as secureVpnSetupViewModel are never called; they only need to be unique
     * within the module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VpnSetupViewModel::class)
    protected abstract fun secureVpnSetupViewModel(vpnSetupViewModel: VpnSetupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnSettingsViewModel::class)
    protected abstract fun vpnSettingsViewModel(vpnSettingsViewModel: VpnSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnSettingsBottomSheetViewModel::class)
    protected abstract fun VpnSettingsBottomSheetViewModel(vpnSettingsBottomSheetViewModel: VpnSettingsBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnOverViewViewModel::class)
    protected abstract fun vpnOverViewViewModel(vpnOverViewViewModel: VpnOverViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SecureVpnNotificationViewModel::class)
    protected abstract fun secureVpnNotificationViewModel(secureVpnNotificationViewModel: SecureVpnNotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPermissionViewModel::class)
    protected abstract fun locationPermissionViewModel(locationPermissionViewModel: LocationPermissionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPermissionSettingsViewModel::class)
    protected abstract fun locationPermissionSettingsViewModel(locationPermissionDeviceSettingsViewModel: LocationPermissionSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnSetupSuccessScreenViewModel::class)
    protected abstract fun vpnSetupSuccessScreenViewModel(vpnSetupSuccessScreenViewModel: VpnSetupSuccessScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VpnSetupDataDisclosureViewModel::class)
    protected abstract fun vpnSetupDataDisclosureViewModel(vpnSetupDataDisclosureViewModel: VpnSetupDataDisclosureViewModel): ViewModel

    /**
     * A new ViewModel needs one more method in this pattern, with its class in both the key and
     * the parameter type, before it can be obtained from the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VpnSystemPermissionViewModel::class)
    protected abstract fun vpnSystemPermissionViewModel(vpnSystemPermissionViewModel: VpnSystemPermissionViewModel): ViewModel
}
