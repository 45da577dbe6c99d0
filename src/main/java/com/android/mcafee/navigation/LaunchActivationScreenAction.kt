/*
 * Chooses between the standard and the Auth0 activation screen and broadcasts navigation to it.
 * run first injects appStateManager and productSettings through the application's Dagger
 * components, then takes the screen type from event data and stores the chosen flow back in
 * appStateManager.
 */
package com.android.mcafee.navigation

import android.app.Application
import android.content.Intent
import androidx.navigation.NavOptions
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.R
import javax.inject.Inject

class LaunchActivationScreenAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    /**
     * Set by the inject call in run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var productSettings: ProductSettings

    companion object {
        const val TYPE = "type"
    }

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // A missing or non-string type defaults to registration.
        var type = event.data[TYPE] as? String ?: "registration"

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.onBoardingWelcomeFragment, false)
            .build()

        var uri = NavigationUri.ACTIVATION_SCREEN.getUri(type)

        // Once the flag is true this branch keeps it true, so Auth0 stays chosen even if the
        // setting is later off; the flag becomes false only when neither condition holds.
        if(productSettings.getBooleanProductSetting(ProductConfig.ALLOW_AUTH0_FLOW)
            || appStateManager.isAuthenticationThroughAuth0
        ) {
            uri = NavigationUri.ACTIVATION_SCREEN_AUTH0.getUri(type)
            appStateManager.isAuthenticationThroughAuth0 = true
        } else {
            appStateManager.isAuthenticationThroughAuth0 = false
        }

        val intent: Intent =
            NavigationHelper.getIntent(application, uri, navOptions)
        application.sendBroadcast(intent)
    }
}
