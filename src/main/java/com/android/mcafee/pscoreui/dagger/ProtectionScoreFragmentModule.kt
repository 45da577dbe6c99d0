/*
 * Registers the Protection Score bottom sheet and fragments with dagger-android. Each one gets a
 * generated subcomponent that injects its dependencies when it is attached.
 */
package com.android.mcafee.pscoreui.dagger

import com.android.mcafee.pscoreui.fragment.ProtectionScoreGainedBottomSheet
import com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment
import com.android.mcafee.pscoreui.psinfo.PSInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module class to provide dependency for all protection score fragments.
 */
@Module
internal abstract class ProtectionScoreFragmentModule {

    /**
     * Each abstract method only names a target type and dagger-android generates its injector, so
     * adding a fragment means adding another method like these.
     */
    @ContributesAndroidInjector
    abstract fun contributeProtectionScoreGainedBottomSheet(): ProtectionScoreGainedBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeProtectionScoreInfoFragment(): PSInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeProtectionScoreNoSubscriptionIntroFragment(): ProtectionScoreNoSubscriptionIntroFragment
}
