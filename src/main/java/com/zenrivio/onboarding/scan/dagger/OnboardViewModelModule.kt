/*
 * Puts each onboarding ViewModel into a Dagger multibound map. @IntoMap adds one entry per method,
 * keyed by the class given in @ViewModelKey, with the bound instance as the value. Whatever
 * injects that map can then create a ViewModel from its class.
 */
package com.zenrivio.onboarding.scan.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.onboarding.scan.ui.viewmodels.AllThreatResolvedViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.MainScanViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardSuccessFragmentViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardThreatListViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.ScanFragmentViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.ScanLocationRequestViewModel
import com.zenrivio.onboarding.scan.ui.viewmodels.WifiSystemMoreInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OnboardViewModelModule {

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(WifiSystemMoreInfoViewModel::class)
    protected abstract fun wifiInfoSystemVM(wifiInfo: WifiSystemMoreInfoViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(OnboardSuccessFragmentViewModel::class)
    protected abstract fun onboardSuccessFragmentVM(viewmodel: OnboardSuccessFragmentViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(MainScanViewModel::class)
    protected abstract fun mainScanFragmentVM(mainScanViewModel: MainScanViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(AllThreatResolvedViewModel::class)
    protected abstract fun threatResolvedFragmentVM(viewmodel: AllThreatResolvedViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(ScanLocationRequestViewModel::class)
    protected abstract fun scanLocationRequestVM(viewmodel: ScanLocationRequestViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(ScanFragmentViewModel::class)
    protected abstract fun scanFragmentVM(scanFragment: ScanFragmentViewModel):ViewModel

    @Suppress("unused")
    @Binds
    @IntoMap
    @ViewModelKey(OnboardThreatListViewModel::class)
    protected abstract fun onboardlistVM(viewModel: OnboardThreatListViewModel):ViewModel
}
