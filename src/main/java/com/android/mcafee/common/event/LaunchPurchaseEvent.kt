/*
 * Builds a purchase event whose data carries a trigger, an activity reference and display options,
 * each under a fixed string key.
 */
package com.android.mcafee.common.event

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class LaunchPurchaseEvent : Event {
    constructor() : super()
    /**
     * Only trigger and activityRef are required; the flags then store false and target_url an
     * empty string.
     */
    constructor(
        trigger: String,
        activityRef: WeakReference<Activity>,
        shouldShowDashboardBottomSheet: Boolean = false,
        showAdvancedPlan: Boolean = false,
        targetUrl: String = ""
    ) : this() {
        data.put("trigger", trigger)
        // Held weakly, so readers must handle a cleared reference.
        data.put("activityRef", activityRef)
        data.put("shouldShowDashboardBottomSheet", shouldShowDashboardBottomSheet)
        data.put("showAdvancedPlan", showAdvancedPlan)
        data.put("target_url", targetUrl)
    }
}
