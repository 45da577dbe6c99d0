/*
 * Adds six view model classes to a multibound map of ViewModel, each keyed by its own class
 * through ViewModelKey. Code that injects that map, or Dagger's matching map of providers, can
 * look a view model up by class. @Binds only aliases a type, so each bound class must be
 * injectable in its own right.
 */
package com.android.mcafee.usermanagement.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.android.mcafee.usermanagement.adddevice.AddDeviceViewModel
import com.android.mcafee.usermanagement.myaccount.viewmodel.AccountBenefitViewModel
import com.android.mcafee.usermanagement.myaccount.viewmodel.MyAccountViewModel
import com.android.mcafee.usermanagement.myaccount.viewmodel.RemovePhoneNumberViewModel
import com.android.mcafee.usermanagement.mydevices.viewmodel.MyDevicesViewModel
import com.android.mcafee.usermanagement.notificationsSettings.MyAccountSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UserManagementViewModule {

    /**
     * The key and the parameter type must name the same class. Otherwise, a lookup by class
     * returns an object of another type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyDevicesViewModel::class)
    protected abstract fun myDevicesViewModule(myDevicesViewModel: MyDevicesViewModel): ViewModel

    /**
     * The entry is keyed by MyAccountViewModel and binds MyAccountViewModel. The function name
     * plays no part in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyAccountViewModel::class)
    protected abstract fun phoneNumberOtpViewModule(myAccountViewModel: MyAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddDeviceViewModel::class)
    protected abstract fun addDeviceViewModule(addDeviceViewModel: AddDeviceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyAccountSettingsViewModel::class)
    protected abstract fun myAccountSettingsViewModel(myAccountSettingsViewModel: MyAccountSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemovePhoneNumberViewModel::class)
    protected abstract fun removePhoneNumberViewModule(removePhoneNumberViewModel: RemovePhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountBenefitViewModel::class)
    protected abstract fun accountBenefitViewModel(accountBenefitViewModel: AccountBenefitViewModel): ViewModel
}
