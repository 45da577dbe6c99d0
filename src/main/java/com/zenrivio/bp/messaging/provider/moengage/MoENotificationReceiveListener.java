/*
 * After the SDK's own post-receive handling, logs the callback and reports a received-notification
 * analytics event with the push payload, using the context given at construction.
 */
package com.zenrivio.bp.messaging.provider.moengage;

import android.content.Context;
import android.os.Bundle;

import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.provider.CampaignAnalytics;
import com.moengage.pushbase.push.PushMessageListener;

public class MoENotificationReceiveListener extends PushMessageListener {
    private static final String logTag = MoENotificationReceiveListener.class.getSimpleName();
    private Context appContext;
    public MoENotificationReceiveListener(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    protected void onPostNotificationReceived(Context context, Bundle pushPayload) {
        super.onPostNotificationReceived(context, pushPayload);
        Tracer.d(logTag, "Inside on onPushReceived");
        // A new CampaignAnalytics is built for each notification instead of being kept in a field.
        new CampaignAnalytics(appContext).onNotificationEvent("notification_received_android", "Notification Received", pushPayload);
    }
}
