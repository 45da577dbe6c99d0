/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. Each message's string data
 * is copied into a Bundle, and campaign details are stored in the shared AnalyticsUtil fields. The
 * message is then routed: chosen notification categories are published as events on the Command
 * bus, and payloads that MsgPushUtils recognises are handed to it. New tokens go to MsgPushUtils
 * and are announced with an FCMTokenReceived event.
 */
package com.zenrivio.pps.messaging

import android.os.Bundle
import com.android.mcafee.common.event.FCMTokenReceived
import com.android.mcafee.common.event.NewDevicePushNotificationEvent
import com.android.mcafee.common.event.PermissionSlipNotificationEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.bp.messaging.push.MsgPushUtils

class GoogleFCMMessageReceiver : FirebaseMessagingService(){
    companion object {
        private val logTag = GoogleFCMMessageReceiver::class.java.simpleName
        /**
         * Payload keys read by applyMoengageCampaign: the id key holds a JSON object, and the name
         * key holds a plain string.
         */
        const val MOENGAGE_CAMPAIGN_NAME = "campaign_name"
        const val MOENGAGE_CAMPAIGN_KEY = "moe_cid_attr"
    }

    /**
     * Copies each entry as a string extra. A null map gives null. If copying throws, the returned
     * bundle keeps the entries copied so far.
     */
    private fun convertMapToBundle(data: Map<String, String?>?): Bundle? {
        if (data == null) {
            return null
        }
        val bundle = Bundle()
        try {
            for ((key, value) in data) {
                bundle.putString(key, value)
            }
        } catch (e: Exception) {
            McLog.d("convertMapToBundle", "Command from server: $e")
        }
        return bundle
    }
    private fun applyMoengageCampaign(data: Bundle?){
        if(data != null){
            if(data.containsKey(MOENGAGE_CAMPAIGN_KEY)){
                var moen_cid_Attr = data.get(MOENGAGE_CAMPAIGN_KEY).toString()
                // The attribute is parsed as a JSON object, and only its moe_campaign_id field is
                // kept.
                val campinId = Gson().fromJson(moen_cid_Attr, CampaignData::class.java)
                // This is a shared field, so each later message with this key replaces the stored
                // id.
                AnalyticsUtil.moengageCampaignid = campinId.moe_campaign_id
            }
            if(data.containsKey(MOENGAGE_CAMPAIGN_NAME)){
                AnalyticsUtil.moengageCampaignName = data.get(MOENGAGE_CAMPAIGN_NAME).toString()
            }
        }
    }

    /**
     * Check if the incoming message is sent from Messaging using method MsgPushUtils.isFromMessagingPlatform().
     * On push notification received, need to call the follow method
     * {@link MsgPushUtils#onPushMessageReceived(Context, Bundle)} to move on the work.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        McLog.d(logTag, "fcm_message :" +remoteMessage.toString())

        // Campaign fields are recorded before any event is published or the payload is forwarded.
        val data = convertMapToBundle(remoteMessage.data)
        applyMoengageCampaign(data)
        val notificationData = remoteMessage.data
        // A missing category becomes the text "null" here, which matches none of the checked
        // categories, so no event is published.
        if (notificationData["notf_category"].toString() == "NEW_DEVICE_FOUND") {
            Command.publish(
                NewDevicePushNotificationEvent(
                    notificationData
                )
            )
        }

        // Both permission-slip categories publish the same event type with the raw data map.
        if (notificationData["notf_category"].toString() == "domain_permission_slip_requested" ||
            notificationData["notf_category"].toString() == "app_permission_slip_requested") {
            Command.publish(
                PermissionSlipNotificationEvent(
                    notificationData
                )
            )
        }

        // This check is independent of the category checks, so one message can both publish an
        // event and be forwarded.
        if (MsgPushUtils.isFromMessagingPlatform(applicationContext, data)) {
            McLog.d(logTag, "fcm_message - moengage :" +remoteMessage.toString())
            MsgPushUtils.onPushMessageReceived(applicationContext, data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        McLog.d(logTag, "fcm_token received")
        // The token is passed to MsgPushUtils before FCMTokenReceived is published, so listeners
        // react only after that call returns.
        if(applicationContext != null){
            MsgPushUtils.refreshPushToken(applicationContext, token)
            Command.publish(FCMTokenReceived())
        }
    }
}
