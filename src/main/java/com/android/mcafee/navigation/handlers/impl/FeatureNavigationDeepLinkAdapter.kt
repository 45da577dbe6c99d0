package com.android.mcafee.navigation.handlers.impl

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.handlers.NavigationStatus

/**
 * Navigation adapter which specifically tests [Feature]
 * If [Feature] is available, the deep link is navigated to
 * Otherwise the purchase flow is launched
 */
@StabilityInferred(parameters = 0)
class FeatureNavigationDeepLinkAdapter(
    context: Context,
    feature: Feature,
    private val mDeepLinkUri: Uri,
    nanController: NavController,
    private val mNavOptions: NavOptions? = null,
    trigger: String = ""
    ) : BaseFeatureNavigationAdapter(feature, nanController, trigger) {

    /**
     * Injection has to finish here, before navigate() uses the injected managers; it assumes
     * applicationContext implements FrameworkComponentProvider, otherwise the cast throws.
     */
    init {
        // Retrieve dagger dependency graph and get all required objects
        ((context.applicationContext as FrameworkComponentProvider)
            .provideFrameworkComponent()
            .inject(this))
    }

    /**
     * Returns deep link value
     */
    override val navigationFragmentDeepLink: String
        get() = mDeepLinkUri.toString()

    /**
     * Triggers fragment navigation if feature is active
     */
    override fun triggerNavigation(): NavigationStatus {
        // navigate using nav controller
        mNanController.navigate(mDeepLinkUri, mNavOptions)

        // Always OK; a failure from navigate(mDeepLinkUri, ...) comes out as an exception rather
        // than a status.
        return NavigationStatus.OK
    }
}
