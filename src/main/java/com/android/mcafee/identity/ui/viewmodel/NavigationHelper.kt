package com.android.mcafee.identity.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri

object NavigationHelper {

    const val LAUNCH_ACTION = "PPS.navigation.launch.intent"
    const val EXTRA_KEY_URI = "uri"
    const val EXTRA_KEY_NAV_OPTIONS = "navOption"

    /**
     * Creates a navigation launch intent restricted to this app's package
     *
     * @param context Context whose package receives the intent
     * @param uri deep link url
     * @return The launch intent
     */
    fun getIntent(context: Context, uri: Uri): Intent {
            // The action string alone would match any app, so the package is set to limit delivery
            // to this app.
            val intent = Intent(LAUNCH_ACTION)
            intent.setPackage(context.packageName)
            // Only the uri extra is set; the nav options key is defined but never filled by this
            // method.
            intent.putExtra(EXTRA_KEY_URI, uri)
            return intent
    }
}
