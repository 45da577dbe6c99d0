// Stand-in for the marketing SDK's real-time trigger model classes: the registry does not serve the library.
package com.moengage.rtt.internal.model

/** A device-triggered campaign. */
internal class TriggerCampaign(val campaignId: String, val triggerEventName: String, var notificationPayload: String?)

/** The server's answer whether to show a campaign. */
internal class UisData(
    val isUserInSegment: Boolean,
    val shouldShowNotification: Boolean,
    val notificationPayload: String?
)
