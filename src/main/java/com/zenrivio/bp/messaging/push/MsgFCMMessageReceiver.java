/*
 * Receives FCM data messages and forwards only those that MoEngage or CSP recognise to
 * MsgPushUtils for routing; all other messages are left for other handlers.
 */
package com.zenrivio.bp.messaging.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.provider.moengage.MoECustomPushListener;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

public class MsgFCMMessageReceiver extends FirebaseMessagingService {


    private static final String TAG = MsgFCMMessageReceiver.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Tracer.d(TAG,"Inside onMessageReceived FCM");

        final Map<String, String> data = remoteMessage.getData();
        // Recognition is based only on the message's data map; the notification part is not
        // inspected.
        if (MsgPushUtils.isFromMessagingPlatform(this.getApplicationContext(), data)) {
            Tracer.d(TAG,"Inside onMessageReceived FCM belongs to Messaging sdk");

            // The custom MoEngage listener is registered again on every accepted message, before
            // the message is dispatched.
            MoEPushHelper.getInstance().registerMessageListener(new MoECustomPushListener(getApplicationContext()));

            MsgPushUtils.onPushMessageReceived(this.getApplicationContext(), data);
        }
    }
}
