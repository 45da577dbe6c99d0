/*
 * Registers seven home protection screens with Dagger Android: web category filters, settings,
 * device details, device editing, the new bottom sheet, the main screen and device connection.
 * This gives each of them an injector that fills its injected fields.
 */
package com.zenrivio.homeprotection.dagger

import com.zenrivio.homeprotection.fragment.ConnectingDeviceFragment
import com.zenrivio.homeprotection.fragment.DeviceDetailsFragment
import com.zenrivio.homeprotection.fragment.EditDeviceFragment
import com.zenrivio.homeprotection.fragment.HomeProtectionFragment
import com.zenrivio.homeprotection.fragment.NewHomeProtectionBottomSheet
import com.zenrivio.homeprotection.fragment.SecureHomePlatformSettingsFragment
import com.zenrivio.homeprotection.fragment.WebCategoryFiltersFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger Module contributing injectors for the home protection fragments
 */
@Module
abstract class HomeProtectionUIFragmentModule {

    /**
     * Dagger generates a subcomponent from each such method and selects the fragment type by the
     * return type alone; the method is never called directly. Adding a screen means adding another
     * method of this form. Injecting a fragment that is not listed fails at runtime because no
     * injector factory is bound for it.
     */
    @ContributesAndroidInjector
    abstract fun contributeWebCategoryFiltersFragment(): WebCategoryFiltersFragment

    @ContributesAndroidInjector
    abstract fun contributeSecureHomePlatformSettingsFragment(): SecureHomePlatformSettingsFragment



    @ContributesAndroidInjector
    abstract fun contributeDeviceDetailsFragment(): DeviceDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeEditDeviceFragment(): EditDeviceFragment


    @ContributesAndroidInjector
    abstract fun contributeNewHomeProtectionBottomSheet(): NewHomeProtectionBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeHomeProtectionFragment(): HomeProtectionFragment

    @ContributesAndroidInjector
    abstract fun contributeConnectingDeviceFragment(): ConnectingDeviceFragment




}
