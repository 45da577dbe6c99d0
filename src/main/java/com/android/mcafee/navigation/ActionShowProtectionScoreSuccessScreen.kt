/*
 * Opens the protection score celebration bottom sheet by broadcasting an intent from
 * NavigationHelper for its URI, with no NavOptions, after logging the action name from the event.
 */
package com.android.mcafee.navigation

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.zenrivio.android.debug.McLog

class ActionShowProtectionScoreSuccessScreen(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {
    companion object {
        const val KEY_ACTION_NAME = "action_name"
    }

    override fun run() {
        super.run()
        // A missing or non-string action_name becomes an empty string; it is only used in the log.
        val actionName = event.data[KEY_ACTION_NAME] as? String ?: ""
        McLog.d(
            "ActionPScoreSuccessScreen", "Action protection score invoked actionName:" +
                    "$actionName"
        )
        val uri = NavigationUri.URI_PROTECTION_SCORE_CELEBRATION_BOTTOMSHEET.uri
        val intent: Intent =
            NavigationHelper.getIntent(application, uri, null)
        application.sendBroadcast(intent)
    }
}
