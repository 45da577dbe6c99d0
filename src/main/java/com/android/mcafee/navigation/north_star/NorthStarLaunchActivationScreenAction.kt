/*
 * Turns an event into a broadcast that opens the north star activation screen. After injecting its
 * dependencies, it reads type, target URL, plan and trigger from the event data. It then picks
 * between the plain and Auth0 variants of the activation URI and records which variant was chosen
 * in AppStateManager. Last, it sends the NavigationHelper intent with default nav options.
 */
package com.android.mcafee.navigation.north_star

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

/**
 * This action will navigate to North Star Activation Screen.
 */
class NorthStarLaunchActivationScreenAction(
    application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        val registrationTypeObj = event.data[Companion.TYPE]
        val type: String =
            (registrationTypeObj as? String) ?: "registration"
        val hipcTargetUrlObj = event.data[TARGET_URL]
        val targetUrl: String =
            (hipcTargetUrlObj as? String) ?: "DEFAULT"
        // Unlike type and target_url, plan and trigger have no default, so the event data must
        // hold String values for both.
        val plan  = event.data[PLAN] as String
        val trigger = event.data[TRIGGER] as String

        val navOptions = NavOptions.Builder()
            .build()

        var uri: Uri
        // When both plan and trigger are empty, only type and target URL go into the URI;
        // otherwise all four are passed.
        if(plan.isEmpty() && trigger.isEmpty()){
            uri = NavigationUri.NORTH_STAR_ACTIVATION_SCREEN.getUri((type.toString()), targetUrl)
        }else{
            uri = NavigationUri.NORTH_STAR_ACTIVATION_SCREEN.getUri((type.toString()), targetUrl, plan, trigger)
        }
        // A true Auth0 flag keeps selecting this branch on later runs, whatever the product
        // setting says, because the branch writes the flag back as true.
        if (productSettings.getBooleanProductSetting(ProductConfig.ALLOW_AUTH0_FLOW) || appStateManager.isAuthenticationThroughAuth0) {
            if(plan.isEmpty() && trigger.isEmpty()){
                val urlParamsArray = NavigationUri.getUrlParamsArray(type.toString(), targetUrl)
                uri = NavigationUri.NORTH_STAR_ACTIVATION_SCREEN_AUTH0.getUri(*urlParamsArray)
            }else{
                uri = NavigationUri.NORTH_STAR_ACTIVATION_SCREEN_AUTH0.getUri(
                    type.toString(),
                    if (targetUrl.isEmpty()) "DEFAULT" else targetUrl,
                    plan,
                    trigger
                )
            }
            appStateManager.isAuthenticationThroughAuth0 = true
        }else
        {
            appStateManager.isAuthenticationThroughAuth0 = false
        }
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                uri,
                navOptions
            )
        )
    }

    companion object{
        const val TYPE = "type"
        const val TARGET_URL = "target_url"
        const val PLAN = "plan"
        const val TRIGGER = "trigger"
    }

    @Inject lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var productSettings: ProductSettings

}
