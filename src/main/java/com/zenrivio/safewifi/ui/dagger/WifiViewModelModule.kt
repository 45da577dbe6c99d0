/*
 * Publishes the Wi-Fi ViewModel classes into a Dagger map multibinding keyed by class, so that one
 * factory can build any of them from a single injected map. Each @Binds method adds one entry: its
 * key is the ViewModelKey class literal, and its value is the concrete ViewModel exposed as
 * ViewModel. When the map is read with Provider values, each ViewModel is built only when its
 * provider is called.
 */
package com.zenrivio.safewifi.ui.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.safewifi.ui.viewmodel.TrustWifiListViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiNotificationSettingViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiScanInfoViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiScanResultViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiScanStartViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiScanViewModel
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WifiViewModelModule {

    @ViewModelKey(WifiScanViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiScanViewModel(wifiScanViewModel: WifiScanViewModel): ViewModel

    @ViewModelKey(WifiScanInfoViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiInfoViewModel(wifiInfoViewModel: WifiScanInfoViewModel): ViewModel

    @ViewModelKey(WifiScanStartViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiScanStartViewModel(wifiScanStartViewModel: WifiScanStartViewModel): ViewModel

    @ViewModelKey(WifiScanResultViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiScanResultViewModel(wifiScanResultViewModel: WifiScanResultViewModel): ViewModel

    @ViewModelKey(WifiSettingsViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiSettingViewModel(wifiSettingsViewModel: WifiSettingsViewModel): ViewModel

    @ViewModelKey(WifiNotificationSettingViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun wifiNotificationSettingViewModel(wifiNotificationSettingViewModel: WifiNotificationSettingViewModel): ViewModel

    /**
     * The key class must match the parameter type; otherwise a lookup by class would return an
     * object of a different type than the one requested.
     */
    @ViewModelKey(TrustWifiListViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun trustWifiListViewModel(trustWifiListViewModel: TrustWifiListViewModel): ViewModel
}
