package com.android.mcafee.navigation.handlers

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.handlers.impl.FeatureNavigationDeepLinkAdapter
import com.android.mcafee.navigation.handlers.impl.FeatureNavigationNotifySourceAdapter
import com.android.mcafee.navigation.handlers.impl.OnNavigationHandler

@StabilityInferred(parameters = 0)
object NavigationAdapterFactory {

    /**
     * Create [NavigationFeatureAdapter] for navigation processing
     *
     * @param context [Context]
     * @param feature [Feature] to be tested
     * @param deepLinkUri Deep link navigation uri [Uri]
     * @param nanController Nav Controller to be used to trigger Navigation
     * @param trigger Launch source identifier
     * @param navOptions Options applied to the deep link navigation
     */
    fun getFeatureNotifyDeepLinkAdapter(
        context: Context,
        feature: Feature,
        deepLinkUri: Uri,
        nanController: NavController,
        trigger: String = "",
        navOptions: NavOptions? = null
    ): NavigationFeatureAdapter {
        // The factory and constructor take navOptions and trigger in a different order, so keep
        // the named parameters aligned when changing either.
        return FeatureNavigationDeepLinkAdapter(context, feature, deepLinkUri, nanController, navOptions, trigger)
    }

    /**
     * Create [NavigationFeatureAdapter] for navigation processing
     *
     * @param context [Context]
     * @param feature [Feature] to be tested
     * @param nanController Nav Controller to be used to trigger Navigation
     * @param onNavigationHandler When validated [Feature] is available, [onNavigationHandler] will be invoked
     * @param trigger Launch source identifier
     */
    fun getFeatureNotifySourceAdapter(
        context: Context,
        feature: Feature,
        nanController: NavController,
        onNavigationHandler: OnNavigationHandler,
        trigger: String = ""
    ): NavigationFeatureAdapter {
        // onNavigationHandler runs only when the feature check passes; otherwise the purchase flow
        // opens with its deep link as the return target.
        return FeatureNavigationNotifySourceAdapter(context, feature, nanController, onNavigationHandler, trigger)
    }
}
