/*
 * Publishes an analytics event recording that the dashboard showed the battery permission card.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import com.android.mcafee.analytics.NSBatteryPermissionScreenAnalytics
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionPostUnrestrictedBatteryAccessCardAnalytics(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // The arguments are positional. The false flag and the repeated screen names must stay in
        // the order the constructor expects.
        NSBatteryPermissionScreenAnalytics(
            "need_battery_permission",
            false,
            "dashboard",
            "dashboard",
            "need_battery_permission"
        ).publish()
    }
}
