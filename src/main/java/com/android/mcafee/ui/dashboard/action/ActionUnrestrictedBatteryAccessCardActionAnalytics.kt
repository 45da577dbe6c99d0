/*
 * Publishes an analytics event when the user acts on the unrestricted battery access card on the
 * dashboard.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import com.android.mcafee.analytics.NSBatteryPermissionActionAnalytics
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionUnrestrictedBatteryAccessCardActionAnalytics(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // The card's dashboard priority is read from its card context and sent as a string, so a
        // change to that priority also changes the reported value.
        val priority = DashboardCardContexts.GRANT_UNRESTRICTED_BATTERY_ACCESS.priority.toString()
        NSBatteryPermissionActionAnalytics(
            "pps_card_action",
            "need_battery_permission",
            priority,
            true,
            "dashboard",
            "need_battery_permission",
            "dashboard"
        ).publish()
    }
}
