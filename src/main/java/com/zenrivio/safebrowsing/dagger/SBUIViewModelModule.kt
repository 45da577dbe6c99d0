/*
 * Adds the two safe-browsing view models to Dagger's ViewModel map multibinding. Each one is keyed
 * by its class, so a lookup by class returns a provider for that view model.
 */
package com.zenrivio.safebrowsing.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.safebrowsing.ui.viewmodel.SBOverViewVM
import com.zenrivio.safebrowsing.ui.viewmodel.SBUIPermisionSetupVM

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SBUIViewModelModule {

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(SBOverViewVM::class)
    protected abstract fun sbOverViewModel(sbOverViewVM: SBOverViewVM): ViewModel

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(SBUIPermisionSetupVM::class)
    protected abstract fun sbuipermissonsetupVM(sbUIpermissionsetupvm: SBUIPermisionSetupVM): ViewModel
}
