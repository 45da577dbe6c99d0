/*
 * Dagger subcomponent that joins the manager, provider and Retrofit modules under SettingsScope.
 * It fills the injected members of the settings action classes. SettingsComponentProvider hands it
 * out.
 */
package com.zenrivio.pps.settings.dagger

import com.zenrivio.pps.settings.actions.ApplySettingsAccountAction
import com.zenrivio.pps.settings.actions.RemoveSettingAction
import com.zenrivio.pps.settings.actions.SBDeviceSettingsAction
import com.zenrivio.pps.settings.actions.SaveSettingsAccountAction
import com.zenrivio.pps.settings.actions.SaveSettingsDeviceAction
import com.zenrivio.pps.settings.actions.SyncPhoneNumberSettingsAction
import com.zenrivio.pps.settings.actions.SyncSettingsAction
import com.zenrivio.pps.settings.providers.dagger.ProviderModule

import dagger.Subcomponent

/**
 * Bindings marked SettingsScope, such as the manager, Gson and Retrofit builder, exist once per
 * instance of this component. A new instance builds new ones.
 */
@SettingsScope
@Subcomponent(modules = [SettingsManagerModule::class, ProviderModule::class, SettingRetrofitModule::class])
interface SettingsComponent {
    /**
     * Dagger picks the overload by the argument's static type, so each action class needs its own
     * inject method here.
     */
    fun inject(applySettingsAccountAction: ApplySettingsAccountAction)
    fun inject(saveSettingsAccountAction: SaveSettingsAccountAction)
    fun inject(saveSettingsAccountAction: SaveSettingsDeviceAction)
    fun inject(sbDeviceSettingsAction: SBDeviceSettingsAction)
    fun inject(removeSettingAction: RemoveSettingAction)
    fun inject(syncSettingsAction: SyncSettingsAction)
    fun inject(syncPhoneNumberSettingsAction: SyncPhoneNumberSettingsAction)
}
