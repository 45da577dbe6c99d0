/*
 * Extends the SDK's push listener to change notification building and to report analytics.
 * Building is left to the superclass, but the large icon is removed unless the payload's image URL
 * field reads as the word true. The click, swipe and receive callbacks first run the superclass
 * behaviour and then send a named event through a new CampaignAnalytics.
 */
package com.zenrivio.bp.messaging.provider.moengage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.provider.CampaignAnalytics;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.push.PushMessageListener;

public class MoECustomPushListener extends PushMessageListener {
    private static final String logTag = MoECustomPushListener.class.getSimpleName();
    /**
     * Used for analytics instead of the context passed to each callback.
     */
    private Context appContext;

    public MoECustomPushListener(Context context) {
        this.appContext = context;
    }

    @Override
    public boolean isNotificationRequired(Context context, Bundle pushPayload) {
        boolean isNotificationRequired = super.isNotificationRequired(context, pushPayload);
        return isNotificationRequired;
    }

    @Override
    public NotificationCompat.Builder onCreateNotification(Context context, NotificationPayload payload) {
        NotificationCompat.Builder builder = super.onCreateNotification(context, payload);
        String doWeNeedBanner = payload.getImageUrl();

        // parseBoolean is true only for "true" in any case, so null, empty or any other text, such
        // as an actual URL, clears the large icon; the Bitmap cast picks that overload of
        // setLargeIcon for the null argument.
        if((TextUtils.isEmpty(doWeNeedBanner)) || (!Boolean.parseBoolean(doWeNeedBanner))) {
            builder.setLargeIcon((Bitmap) null);
        }

        return builder;
    }

    /*
    Callback for notification click
     */
    public void onHandleRedirection(Activity activity, Bundle payload) {
        // Default click handling runs before the analytics event is sent.
        super.onNotificationClick(activity, payload);
        Tracer.d(logTag, "Inside on push click");
        new CampaignAnalytics(appContext).onNotificationEvent("notification_clicked_android", "Notification Clicked", payload);
    }

    /*
    Callback for notification being swiped
     */
    @Override
    public void onNotificationCleared(Context context, Bundle payload) {
        // Superclass handling comes first, then the swipe event is reported with the same payload.
        super.onNotificationCleared(context, payload);
        Tracer.d(logTag, "Inside on onPushCleared");
        new CampaignAnalytics(appContext).onNotificationEvent("notification_swiped_android", "Notification Swiped", payload);
    }

    /*
    Callback for notification arriving
     */
    @Override
    public void onNotificationReceived(Context context, Bundle payload) {
        // Uses the same event name and label as the separate receive listener's post-receive
        // callback.
        super.onNotificationReceived(context, payload);

        Tracer.d(logTag, "Inside on onPushReceived");
        new CampaignAnalytics(appContext).onNotificationEvent("notification_received_android", "Notification Received", payload);
    }
}
