/*
 * Registers the safe-browsing fragments with dagger-android, so that each fragment can have its
 * @Inject fields filled through AndroidInjection.
 */
package com.zenrivio.safebrowsing.dagger

import com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment
import com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment
import com.zenrivio.safebrowsing.ui.fragments.SBPreCheckFragment
import com.zenrivio.safebrowsing.ui.fragments.SBSuccessFragment
import com.zenrivio.safebrowsing.ui.fragments.SafeBrowsingOverViewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SBUIFragmentModule {

    /**
     * For each such method, dagger-android generates a small subcomponent for that fragment type.
     * A fragment left out of this list cannot be injected this way.
     */
    @ContributesAndroidInjector
    abstract fun contributeSBOverViewFragment(): SafeBrowsingOverViewFragment

    @ContributesAndroidInjector
    abstract fun contributeSBPreCheckScreen() : SBPreCheckFragment

    @ContributesAndroidInjector
    abstract fun contributeSBUIPermissionSetupScreen() : SBPermissionSetupFragment

    @ContributesAndroidInjector
    abstract fun contributeSBUISBSuccessScreen() : SBSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeSBNoSubscriptionIntroFragment() : SBNoSubscriptionIntroFragment

}
