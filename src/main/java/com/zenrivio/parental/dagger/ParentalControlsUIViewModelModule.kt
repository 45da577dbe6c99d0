/*
 * Contributes the parental-controls ViewModels to a Dagger multibound map from ViewModel class to
 * provider. Code that receives the map can build any of them by asking for its class. @Binds with
 * @IntoMap adds the concrete type under the key from @ViewModelKey. Dagger creates each instance
 * through that type's own @Inject constructor, and every bound class needs one. Each key must name
 * the same class as the parameter; otherwise a lookup by class would return a different type than
 * requested.
 */
package com.zenrivio.parental.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.parental.viewmodel.AppFiltersViewModel
import com.zenrivio.parental.viewmodel.ChildOsSelectionViewModel
import com.zenrivio.parental.viewmodel.ChildSetUpViewModel
import com.zenrivio.parental.viewmodel.ChildUsersViewModel
import com.zenrivio.parental.viewmodel.CoppaViewModel
import com.zenrivio.parental.viewmodel.PermissionSlipViewModel
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleEditViewModel
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleViewModel
import com.zenrivio.parental.viewmodel.WebFiltersViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ParentalControlsUIViewModelModule {

    /**
     * The methods mix internal and protected visibility, which does not change what Dagger binds.
     * Contributing the same key twice into this map is a compile-time error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChildUsersViewModel::class)
    internal abstract fun bindChildUsersViewModel(viewModel: ChildUsersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChildSetUpViewModel::class)
    protected abstract fun bindChildSetUpViewModel(viewModel: ChildSetUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChildOsSelectionViewModel::class)
    protected abstract fun bindChildOsSelectionViewModel(viewModel: ChildOsSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CoppaViewModel::class)
    internal abstract fun bindCoppaPrivacyViewModel(viewModel: CoppaViewModel): ViewModel

    /**
     * The method name says Android, but the key is the general AppFiltersViewModel class. Any
     * request for that class resolves to this one binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppFiltersViewModel::class)
    protected abstract fun bindAndroidAppFiltersViewModel(viewModel: AppFiltersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PermissionSlipViewModel::class)
    internal abstract fun bindPermissionSlipViewModel(viewModel: PermissionSlipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebFiltersViewModel::class)
    internal abstract fun bindWebFiltersViewModel(viewModel: WebFiltersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenTimeScheduleViewModel::class)
    internal abstract fun bindScreenTimeScheduleViewModel(viewModel: ScreenTimeScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenTimeScheduleEditViewModel::class)
    protected abstract fun bindScreenTimeScheduleEditViewModel(viewModel: ScreenTimeScheduleEditViewModel): ViewModel

}
