/*
 * Adds two view model implementations to Dagger's multibound map of ViewModel, keyed by class
 * through ViewModelKey. A factory injected with that map can then build either one by class.
 * @Binds only aliases an existing binding, so each view model needs an @Inject constructor.
 */
package com.zenrivio.identityinsurancerestoration.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.identityinsurancerestoration.viewmodel.IdentityRestorationInsuranceViewModel
import com.zenrivio.identityinsurancerestoration.viewmodel.SubscriptionDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class InsuranceRestorationViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(IdentityRestorationInsuranceViewModel::class)
    protected abstract fun identityRestorationAndInsuranceViewModel(viewModel: IdentityRestorationInsuranceViewModel): ViewModel

   /**
    * Each entry needs its own key, because a duplicate ViewModelKey in the same map fails at
    * Dagger compile time.
    */
   @Binds
    @IntoMap
    @ViewModelKey(SubscriptionDetailsViewModel::class)
    protected abstract fun subscriptionDetailsViewModel(viewModel: SubscriptionDetailsViewModel): ViewModel
}
