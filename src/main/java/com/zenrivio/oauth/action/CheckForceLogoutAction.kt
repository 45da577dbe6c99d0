/*
 * Runs in a fixed order: inject, check ledger states, check the product setting, then act. The
 * first success state ends the run, and the older authenticated state must be present. The forced
 * logout is recorded before any event goes out.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.dagger.OauthComponentProvider
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutServiceEvent
import com.zenrivio.oauth.event.LogoutTrigger

import javax.inject.Inject

/**
 * Logs out a user who was authenticated outside the auth0 flow once the auth0 flow is allowed,
 * and marks the ledger state so the upgrade notification can be shown.
 */
class CheckForceLogoutAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        (this.application as OauthComponentProvider).getOauthComponent().inject(this)
        if (legderManager.isStatePresent("auth0_log_in_success")) {
            return
        }
        // Only a user holding the older authenticated state is logged out.
        if (!legderManager.isStatePresent("user_authenticated")) {
            return
        }
        if (productSettings.getBooleanProductSetting(ProductConfig.ALLOW_AUTH0_FLOW)) {
            // ActionCheckAuth0LoggedOutNotification reads this state to decide whether to show its
            // notification, so it is added before either logout is published.
            legderManager.addState("auth0_force_logged_out")
            // The current provision id is copied into its own field before either logout event is
            // published.
            appStateManager.provisionIdForForceLogout = appStateManager.provisionId
            var trigger = LogoutTrigger.AUTH0
            Command.publish(LogoutServiceEvent(MutableLiveData<Bundle>(), trigger))
            // 200 is passed as the status, the HTTP OK value.
            Command.publish(LogoutEvent(application, trigger, 200))
        }
    }

    @Inject
    lateinit var legderManager: LedgerManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var productSettings: ProductSettings
}
