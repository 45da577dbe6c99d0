/*
 * Contributes the activation ViewModels to a Dagger map keyed by ViewModel class, so a factory
 * that receives that map can build any of them by class. Each Binds method adds one entry whose
 * value is the concrete ViewModel exposed as the ViewModel supertype. Binds only aliases an
 * existing binding, so each concrete class must itself be constructible by Dagger, for example
 * through an Inject constructor.
 */
package com.android.mcafee.activation.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.activation.licensecheck.LicenseCheckViewModel
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.activation.onboarding.WhatsNewViewModel
import com.android.mcafee.activation.phonenumberverification.PhoneNumberVerificationViewModel
import com.android.mcafee.activation.postregistration.PostRegistrationSetUpViewModel
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.activation.registration.OnBoardingCreateAccountViewModel
import com.android.mcafee.activation.subscription.SubscriptionIntroViewModel
import com.android.mcafee.activation.subscription.SubscriptionIntroViewModelEx1
import com.android.mcafee.dagger.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module class to provide VM.
 */
@Module
abstract class ActivationViewModelModule {

    /**
     * The key names the same class as the parameter. The two must match, or a lookup for
     * LicenseCheckViewModel would return an instance of another type. Using a key twice in this
     * map is a compile-time error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LicenseCheckViewModel::class)
    protected abstract fun licenseCheckViewModel(licenseCheckViewModel: LicenseCheckViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneNumberVerificationViewModel::class)
    protected abstract fun licensePhoneNumberVerificationViewModel(phoneNumberVerificationViewModel: PhoneNumberVerificationViewModel): ViewModel

    /**
     * Dagger reads only the parameter's type, never its name, so the names of these parameters
     * carry no meaning for the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingCreateAccountViewModel::class)
    protected abstract fun onBoardingCreateAccountViewModel(moviesListViewModel: OnBoardingCreateAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingCreateAccountAuth0ViewModel::class)
    protected abstract fun onBoardingCreateAccountAuth0ViewModel(moviesListViewModel: OnBoardingCreateAccountAuth0ViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostRegistrationSetUpViewModel::class)
    protected abstract fun postRegistrationSetUpViewModel(moviesListViewModel: PostRegistrationSetUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingViewModel::class)
    protected abstract fun onBoardingViewModel(onBoardingViewModel: OnBoardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WhatsNewViewModel::class)
    protected abstract fun whatsNewViewModel(whatsNewViewModel: WhatsNewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionIntroViewModel::class)
    protected abstract fun subscriptionIntroViewModel(whatsNewViewModel: SubscriptionIntroViewModel): ViewModel

    /**
     * A new ViewModel for this module needs one more method like these. Until it has one, a lookup
     * by its class finds no entry in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionIntroViewModelEx1::class)
    protected abstract fun subscriptionIntroViewModelEx1(subscriptionIntroViewModelEx1: SubscriptionIntroViewModelEx1): ViewModel
}
