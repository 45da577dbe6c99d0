/*
 * Broadcast receiver that reacts only to an explicit intent addressed to a component in this app's
 * own package and carrying one specific action. On a match it calls MessagingServices.getInstance
 * with the application context and logs any exception rather than letting it escape onReceive.
 */
package com.zenrivio.bp.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

public class MessagingConfigReciever extends BroadcastReceiver {
    private static final String TAG = "MessagingConfigReciever";

    @Override
    public void onReceive(Context context, Intent intent) {


        // Implicit broadcasts have no component, so they fail this check and are ignored.
        if (context != null
                && context.getPackageName() != null
                && intent != null
                && intent.getComponent() != null
                && intent.getComponent().getPackageName() != null
                && context.getPackageName().equals(intent.getComponent().getPackageName())
                && intent.getAction() != null
                && (intent.getAction().compareTo("com.zenrivio.bp.messaging.internal.provider.CspProvider.getPolicy") == 0 ) ) {

            try
            {
                MessagingServices.getInstance(context.getApplicationContext());
            }catch (Exception e)
            {
                Tracer.e(TAG,e.getMessage());
            }

        }

    }
}
