/*
 * Contributes six view model bindings to a Dagger multibound map keyed by view model class, with
 * ViewModel as the value type. Code that receives the map can look up and create the view model a
 * screen asks for by its class. Each concrete type must be constructible by Dagger, for example
 * through an @Inject constructor.
 */
package com.zenrivio.homeprotection.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.homeprotection.viewmodel.ConnectingDeviceViewModel
import com.zenrivio.homeprotection.viewmodel.DeviceDetailsViewModel
import com.zenrivio.homeprotection.viewmodel.EditDeviceViewModel
import com.zenrivio.homeprotection.viewmodel.HomeProtectionViewModel
import com.zenrivio.homeprotection.viewmodel.SecureHomePlatformSettingsViewModel
import com.zenrivio.homeprotection.viewmodel.WebCategoryFiltersViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class HomeProtectionUIViewModelModule {

    @ViewModelKey(WebCategoryFiltersViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindWebCategoryFiltersViewModel(viewModel: WebCategoryFiltersViewModel): ViewModel


    @ViewModelKey(SecureHomePlatformSettingsViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindSecureHomePlatformSettingsViewModel(viewModel: SecureHomePlatformSettingsViewModel): ViewModel

    @ViewModelKey(DeviceDetailsViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindDeviceDetailsViewModel(viewModel: DeviceDetailsViewModel): ViewModel

    @ViewModelKey(EditDeviceViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindEditDeviceViewModel(viewModel: EditDeviceViewModel): ViewModel



    @ViewModelKey(HomeProtectionViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindHomeProtectionViewModel(viewModel: HomeProtectionViewModel): ViewModel

    /**
     * The parameter type must match the ViewModelKey class; otherwise a lookup by that class
     * returns a different view model.
     */
    @ViewModelKey(ConnectingDeviceViewModel::class)
    @Binds
    @IntoMap
    protected abstract fun bindConnectingDeviceViewModel(viewModel:ConnectingDeviceViewModel): ViewModel



}
