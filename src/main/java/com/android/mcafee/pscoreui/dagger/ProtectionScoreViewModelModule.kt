/*
 * Adds the Protection Score view models to the multibound ViewModel map, keyed by their class, so
 * code that reads that map can create them by class.
 */
package com.android.mcafee.pscoreui.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.android.mcafee.pscoreui.fragment.viewmodel.ProtectionScoreGainedViewModel
import com.android.mcafee.pscoreui.psinfo.PSInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ProtectionScoreViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(ProtectionScoreGainedViewModel::class)
    protected abstract fun protectionScoreGainedViewModel(protectionScoreGainedViewModel: ProtectionScoreGainedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PSInfoViewModel::class)
    protected abstract fun protectionScoreInfoViewModel(protectionScoreGainedViewModel: PSInfoViewModel): ViewModel
}
