/*
 * Registers the activation fragments and bottom sheets with dagger.android so each can be injected
 * after the framework creates it. Every ContributesAndroidInjector method makes Dagger generate a
 * small subcomponent and an injector factory for its return type. Those factories are collected
 * into a map in whichever component includes this module. At injection time the dispatching
 * injector looks up the factory by the fragment's runtime class. The generated subcomponents list
 * no modules of their own, so they draw on bindings from the including component.
 */
package com.android.mcafee.activation.dagger

import com.android.mcafee.activation.licensecheck.LicenseCheckFragment
import com.android.mcafee.activation.licensecheck.LicenseVerifiedCelebrationBottomSheet
import com.android.mcafee.activation.onboarding.a.WelcomeFragment
import com.android.mcafee.activation.onboarding.b.CreateAccountPrimer
import com.android.mcafee.activation.onboarding.b.EulaCSPServicesErrorSupportFragment
import com.android.mcafee.activation.onboarding.b.OnBoardingFlowFragment
import com.android.mcafee.activation.onboarding.b.OnBoardingWelcomeFragment
import com.android.mcafee.activation.onboarding.b.QuickTourLearnMoreBottomSheet
import com.android.mcafee.activation.phonenumberverification.PhoneNumberVerificationIntroFragment
import com.android.mcafee.activation.phonenumberverification.SendPhoneNumberBottomSheet
import com.android.mcafee.activation.phonenumberverification.VerifyIspErrorFragment
import com.android.mcafee.activation.phonenumberverification.VerifyIspSubscriptionFragment
import com.android.mcafee.activation.phonenumberverification.VerifyPhoneNumberBottomSheet
import com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment
import com.android.mcafee.activation.registration.OnBoardingCreateAccount
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0
import com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount
import com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccountAuth0
import com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingSignInFragment
import com.android.mcafee.activation.subscription.SubscriptionDeConflictFragment
import com.android.mcafee.activation.subscription.SubscriptionIntro
import com.android.mcafee.activation.subscription.SubscriptionIntroEx1
import com.android.mcafee.activation.subscription.SubscriptionLearnMoreFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module to dagger inject activities/fragment from activation module.
 */
@Module
abstract class ActivationFragmentModule {

    /**
     * Only the return type matters to Dagger, and the lookup key is the exact class. A subclass of
     * WelcomeFragment would need its own entry. A fragment not listed here fails with an
     * IllegalArgumentException when it asks to be injected.
     */
    @ContributesAndroidInjector
    abstract fun contributeWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    abstract fun contributeSubscriptionIntro(): SubscriptionIntro

    @ContributesAndroidInjector
    abstract fun contributeLicenseCheckFragment(): LicenseCheckFragment

    // On Boarding Flow
    @ContributesAndroidInjector
    abstract fun contributeOnBoardingFlowFragment(): OnBoardingFlowFragment

    /**
     * The bare method name contribute has no effect. The generated factory is keyed by
     * SubscriptionIntroEx1, so it sits alongside SubscriptionIntro without conflict.
     */
    @ContributesAndroidInjector
    abstract fun contribute(): SubscriptionIntroEx1

    // On Boarding Welcome
    @ContributesAndroidInjector
    abstract fun contributeOnBoardingWelcomeFragment(): OnBoardingWelcomeFragment

    // On Boarding Create Account
    @ContributesAndroidInjector
    abstract fun contributeOnBoardingCreateAccount(): OnBoardingCreateAccount

    /**
     * The north star create-account and sign-in screens are classes distinct from the ones above,
     * so each gets its own generated subcomponent. Listing the same return type twice would put
     * two factories under one key and fail the build.
     */
    @ContributesAndroidInjector
    abstract fun contributeNorthStarOnBoardingCreateAccount(): NorthStarOnBoardingCreateAccount

    @ContributesAndroidInjector
    abstract fun contributeNorthStarOnBoardingCreateAccountAuth0(): NorthStarOnBoardingCreateAccountAuth0

    @ContributesAndroidInjector
    abstract fun contributeNorthStarOnBoardingSignInFragment(): NorthStarOnBoardingSignInFragment

    // On Boarding Create Account Auth0
    @ContributesAndroidInjector
    abstract fun contributeOnBoardingCreateAccountAuth0(): OnBoardingCreateAccountAuth0

    // On Boarding Quick Tour Learn More
    @ContributesAndroidInjector
    abstract fun contributeQuickTourLearnMoreBottomSheet(): QuickTourLearnMoreBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeCreateAccountPrimer(): CreateAccountPrimer

    @ContributesAndroidInjector
    abstract fun contributeLicenseVerifiedCelebrationBottomSheet(): LicenseVerifiedCelebrationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePostRegistrationSetUpFragment(): PostRegistrationSetUpFragment

    // phone number verification
    @ContributesAndroidInjector
    abstract fun contributePhoneNumberVerificationPrimerFragment(): PhoneNumberVerificationIntroFragment

    /**
     * Bottom sheet dialogs are fragments too and go through the same lookup. With no scope on the
     * method, each injected sheet gets a fresh generated subcomponent, and only bindings scoped in
     * an ancestor component are shared.
     */
    @ContributesAndroidInjector
    abstract fun contributeSendPhoneNumberBottomSheet(): SendPhoneNumberBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVerifyPhoneNumberBottomSheet(): VerifyPhoneNumberBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVerifyIspSubscriptionFragment(): VerifyIspSubscriptionFragment

    @ContributesAndroidInjector
    abstract fun contributeVerifyIspErrorFragment(): VerifyIspErrorFragment

    @ContributesAndroidInjector
    abstract fun contributeEulaCSPServicesErrorSupportFragment(): EulaCSPServicesErrorSupportFragment

    @ContributesAndroidInjector
    abstract fun contributeSubscriptionLearnMoreFragment(): SubscriptionLearnMoreFragment

    /**
     * A new activation fragment must be listed here before its injection call can succeed. Nothing
     * at runtime adds factories to the map.
     */
    @ContributesAndroidInjector
    abstract fun contributeSubscriptionDeConflictFragment(): SubscriptionDeConflictFragment
}
