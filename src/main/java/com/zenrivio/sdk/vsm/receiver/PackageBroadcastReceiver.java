/*
 * Relays each broadcast to every receiver returned by ReceiverRegistry.getReceivers, calling their
 * onReceive in array order with the same context and intent.
 */
package com.zenrivio.sdk.vsm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.oas.ReceiverRegistry;

/**
 * PackageBroadcastReceiver forwards the package broadcasts it receives
 * to all registered receivers.
 */
@Deprecated
public class PackageBroadcastReceiver extends BroadcastReceiver {
    public PackageBroadcastReceiver() {
    }

    public static void notifyReceiver(Context context, Intent intent) {
        Object[] receivers = ReceiverRegistry.getReceivers();
        // An entry that is not a BroadcastReceiver throws ClassCastException, and the receivers
        // after it are skipped.
        for (Object receiver : receivers) {
            ((BroadcastReceiver) receiver).onReceive(context, intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyReceiver(context, intent);
    }
}
