/*
 * Opens a feature's landing screen by packing the event's feature name, deep link and extras into
 * the landing-screen URI and broadcasting it as a navigation intent.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

/**
 * Launches a feature landing screen for a specific feature
 */
internal class LaunchFeatureLandingScreenAction constructor (
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    companion object {}

    override fun run() {
        super.run()

        val featureName = event.data["feature"] as String
        val deeplinkUri = event.data["deeplink_uri"] as String
        // Extras are optional: when absent or not a String, the literal text "null" fills the
        // third URI argument.
        val extras = event.data["extras"] as? String ?: "null"
        // The inclusive pop removes any earlier landing screen from the back stack, so repeated
        // launches do not stack copies.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.featureLandingFragment, true)
            .build()

        val uri = NavigationUri.FEATURE_LANDING_SCREEN.getUri(arrayOf(featureName, deeplinkUri, extras))
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
