/*
 * Decides, for one tracked event, whether an RTT campaign notification should go out. processEvent
 * passes the event through a chain of early returns. These check the global delay since the last
 * shown notification and whether the event is among the cached trigger events. Then an eligible
 * campaign is chosen and its payload fetched. A missing payload falls back to the offline
 * notification. Otherwise the notification is shown or scheduled only when the payload says the
 * user is in the segment and the notification should show.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis

internal class EventProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.3.0_EventProcessor"

    fun processEvent(context: Context, event: Event) {
        try {
            sdkInstance.logger.log(message = { "$tag processEvent() : event: ${event.name}" })
            val repository = RttInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val evaluator = Evaluator(sdkInstance.logger)
            if (!evaluator.shouldShowTrigger(repository.lastShowTime, repository.globalDelay, currentMillis())) {
                return
            }
            sdkInstance.logger.log(message = { "$tag processEvent() : Trigger Events:" +
                " ${repository.cache.triggerEvents}" })
            if (!evaluator.isRttEvent(repository.cache.triggerEvents, event.name)) {
                return
            }
            val campaign = repository.getCampaignToShow(event) ?: return
            sdkInstance.logger.log(message = { "$tag processEvent() : Eligible campaign $campaign" })
            val data = repository.getCampaignPayload(campaign, event)
            // A null payload leads to the offline notification for the campaign instead of
            // dropping the event.
            if (data == null) {
                PushProcessor(sdkInstance).processOfflineNotification(context, campaign)
                return
            }
            if (data.isUserInSegment && data.shouldShowNotification) {
                // An empty payload ends processing, so a campaign is never given a blank
                // notification payload.
                if (data.notificationPayload.isNullOrEmpty()) {
                    return
                }
                campaign.notificationPayload = data.notificationPayload

                PushProcessor(sdkInstance).showNotificationOrScheduleNotification(context, campaign)
            }
        } catch (e: Exception) {
            // A disabled account or SDK is logged without the stack trace; every other exception
            // is logged with it, and none reach the caller.
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(
                    level = 1,
                    message = { "$tag processEvent() : Account or SDK Disabled." }
                )
            } else {
                sdkInstance.logger.log(
                    level = 1,
                    throwable = e,
                    message = { "$tag processEvent() : " }
                )
            }
        }
    }
}
