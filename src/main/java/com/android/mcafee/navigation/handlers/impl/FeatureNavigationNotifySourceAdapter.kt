package com.android.mcafee.navigation.handlers.impl

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.handlers.NavigationStatus

/**
 * Navigation adapter which specifically tests [Feature]
 * If [Feature] is available, the [OnNavigationHandler] is notified
 * Otherwise the purchase flow is launched
 */
@StabilityInferred(parameters = 0)
class FeatureNavigationNotifySourceAdapter(
    context: Context,
    feature: Feature,
    navController: NavController,
    private val mOnNavigationHandler: OnNavigationHandler,
    trigger: String = ""
    ) : BaseFeatureNavigationAdapter(feature, navController, trigger) {

    /**
     * Same injection requirement as the deep-link adapter: the application context must implement
     * FrameworkComponentProvider.
     */
    init {
        // Retrieve dagger dependency graph and get all required objects
        ((context.applicationContext as FrameworkComponentProvider)
            .provideFrameworkComponent()
            .inject(this))
    }

    /**
     * Returns app feature page deep link
     */
    override val navigationFragmentDeepLink: String
        get() = mOnNavigationHandler.navigationFragmentDeepLink

    /**
     * Triggers fragment navigation if feature is active
     */
    override fun triggerNavigation(): NavigationStatus {

        // The handler does the navigation itself; the adapter reports OK no matter what it does.
        mOnNavigationHandler.navigate()
        return NavigationStatus.OK
    }
}
