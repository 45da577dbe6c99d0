/*
 * Adds four view models to a Dagger map multibinding keyed by class, so a consumer of the map can
 * obtain a provider from the class alone. Each @Binds method only exposes the concrete type as
 * ViewModel, so Dagger must be able to build each concrete class itself. A second entry with the
 * same key fails the build.
 */
package com.zenrivio.vsm.ui.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.vsm.ui.viewmodel.ThreatListViewModel
import com.zenrivio.vsm.ui.viewmodel.VSMMainScanViewModel
import com.zenrivio.vsm.ui.viewmodel.VSMScanStatusModel
import com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class VSMViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ThreatListViewModel::class)
    protected abstract fun threatListViewModel(threatListViewModel: ThreatListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VSMSettingsViewModel::class)
    protected abstract fun vsmSettingsViewModel(vsmSettingsViewModel: VSMSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VSMScanStatusModel::class)
    protected abstract fun vsmScanStatusModel(vsmScanStatusModel: VSMScanStatusModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VSMMainScanViewModel::class)
    protected abstract fun vsmMainScanViewModel(vsmMainScanViewModel : VSMMainScanViewModel):
            ViewModel

}
