package com.android.mcafee.ui.dashboard

import com.android.mcafee.eventsbus.events.EventResult

/**
 * Event result published when the protection score is available
 */
class ProtectionScoreAvailableEventResult : EventResult() {

}
