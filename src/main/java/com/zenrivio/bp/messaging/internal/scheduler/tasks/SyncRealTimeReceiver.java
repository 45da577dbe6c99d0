/*
 * Initializes the messaging services when a broadcast arrives, but only if the broadcast's target
 * component belongs to the same package as the receiving context. Any exception from that
 * initialization is logged at error level and not rethrown.
 */
package com.zenrivio.bp.messaging.internal.scheduler.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.bp.messaging.MessagingServices;
import com.zenrivio.bp.messaging.internal.logging.Tracer;

/**
 * Broadcast receiver that initializes the messaging services when it receives
 * a broadcast addressed to this application's package.
 */
public class SyncRealTimeReceiver extends BroadcastReceiver {
    private static final String logTag = "SyncRealTimeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Tracer.d(logTag, "Inside SyncRealTimeReceiver on receive");
        // Each link of the chain is null-checked before the comparison, so a broadcast with no
        // explicit component is ignored.
        if (context != null && context.getPackageName() != null && intent != null && intent.getComponent() != null &&
                intent.getComponent().getPackageName() != null && context.getPackageName().equals(
                intent.getComponent().getPackageName())) {
                try {
                    MessagingServices.getInstance(context);
                } catch (Exception e) {
                    Tracer.e(logTag,e.getMessage());
                }

        }
    }
}
