/*
 * Generates a dagger-android subcomponent and injector for each fragment and bottom sheet listed
 * here. At runtime the framework can then inject each one when it attaches.
 */
package com.android.mcafee.usermanagement.dagger

import com.android.mcafee.usermanagement.adddevice.AddDeviceFragment
import com.android.mcafee.usermanagement.myaccount.AddPhoneNumberBottomSheet
import com.android.mcafee.usermanagement.myaccount.ConfirmRemovePhoneNumberBottomSheet
import com.android.mcafee.usermanagement.myaccount.MyAccountFragment
import com.android.mcafee.usermanagement.myaccount.PhoneNumberAddedSuccessBottomSheet
import com.android.mcafee.usermanagement.myaccount.RemovePhoneNumberBottomSheet
import com.android.mcafee.usermanagement.myaccount.VerifyPhoneNumberOtpBottomSheet
import com.android.mcafee.usermanagement.mydevices.MyDevicesFragment
import com.android.mcafee.usermanagement.notificationsSettings.MyAccountNotificationsSettings
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * None of these contributions names its own modules or scope, so each generated subcomponent only
 * has the bindings it inherits from the component that installs this module.
 */
@Module
abstract class UserManagementFragmentModule {
    /**
     * Each method's return type is the only input Dagger uses. The method name and its empty body
     * are never called.
     */
    @ContributesAndroidInjector
    abstract fun contributeMyAccountFragment(): MyAccountFragment

    @ContributesAndroidInjector
    abstract fun contributeMyDevicesFragment(): MyDevicesFragment

    @ContributesAndroidInjector
    abstract fun contributeAddDeviceFragment(): AddDeviceFragment

    /**
     * The empty parentheses on these annotations mean the same as no arguments: no extra modules
     * for that injector.
     */
    @ContributesAndroidInjector()
    abstract fun contributeAddPhoneNumberBottomSheet(): AddPhoneNumberBottomSheet

    @ContributesAndroidInjector()
    abstract fun contributeMyPhoneNumberAddedSuccessBottomSheet(): PhoneNumberAddedSuccessBottomSheet

    @ContributesAndroidInjector()
    abstract fun contributeVerifyPhoneNumberBottomSheet(): VerifyPhoneNumberOtpBottomSheet

    @ContributesAndroidInjector()
    abstract fun contributeMyAccountNotifications(): MyAccountNotificationsSettings

    @ContributesAndroidInjector()
    abstract fun contributeRemovePhoneNumberBottomSheet(): RemovePhoneNumberBottomSheet

    @ContributesAndroidInjector()
    abstract fun contributeConfirmRemovePhoneBottomSheet(): ConfirmRemovePhoneNumberBottomSheet
}
