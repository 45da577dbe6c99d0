/*
 * Posts the auth0 upgrade notification for a user who was force-logged-out and has not signed in
 * again. At run time the action injects its ledger and app-state dependencies from the
 * application's OAuth component. It then checks ledger states in order. Only when the app is in
 * the background does it publish a notification event, which carries a fixed id and action string.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.R
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.dagger.OauthComponentProvider
import com.zenrivio.oauth.event.EventShowAuthOUpgradeNotification

import javax.inject.Inject

class ActionCheckAuth0LoggedOutNotification(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        (application as OauthComponentProvider).getOauthComponent().inject(this)
        if (legderManager.isStatePresent("auth0_log_in_success")) {
            return
        }
        // A user still in the older authenticated state was not logged out, so there is nothing to
        // announce.
        if (legderManager.isStatePresent("user_authenticated")) {
            return
        }
        //If logged out from auth0 flow, then run this code
        if (legderManager.isStatePresent("auth0_force_logged_out")) {
            // Nothing is posted while the app is in the foreground.
            if (!appStateManager.isAppBackground) {
                return
            }
            McLog.d("auth0upgrade", "Showing auth0 notification")
            var title =
                application.getString(R.string.auth0_upgrade_notification_title)
            var message =
                application.getString(R.string.auth0_upgrade_notification_message)
            Command.publish(
                EventShowAuthOUpgradeNotification(
                    NOTIFICATION_ID, title, message, NOTIFICATION_AUTHO_UPGRADE_CA
                )
            )
        }
    }

    @Inject
    lateinit var legderManager: LedgerManager

    @Inject
    lateinit var appStateManager: AppStateManager

    companion object {
        const val NOTIFICATION_ID = 1040
        const val NOTIFICATION_AUTHO_UPGRADE_CA = "auth0UpgradeAction"
    }
}
