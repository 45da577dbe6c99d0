/*
 * Picks one client ID for a caller, trying the advertising ID first, then ANDROID_ID, then a
 * stored GUID. getClientId saves the listener and starts an ADIDClientID with this object as its
 * listener. The choice is made in onClientIdReceived, which runs on the advertising-ID worker
 * thread, or at once when there is no context. The limit-ad-tracking flag from the advertising
 * result is copied onto whichever fallback is sent.
 */
package com.elmetor.analytics.clientid;

import android.content.Context;
import android.text.TextUtils;

public class ClientIDManager implements IClientIDManager, ClientIDListener {
    private Context context;
    private ClientIDListener listener;

    public ClientIDManager(Context context)
    {
        this.context = context;
    }

    private void requestAdvertisingId(Context context) {
        // trigger the request for the advertisingId
        ADIDClientID adidClientId = new ADIDClientID(context, this);
    }

    @Override
    public void getClientId(ClientIDListener listener) {
        // Each call replaces the stored listener, so a pending callback from an earlier call
        // reaches the newest listener.
        this.listener = listener;

        if (this.context == null) {
            //no context, but we still need to notify the caller
            this.onClientIdReceived(null);
        } else {
            this.requestAdvertisingId(this.context);
        }
    }

    @Override
    public void onClientIdReceived(ClientId clientId) {
        if (this.listener != null) {
            // Trace with no context: clientId is null, AndroidClientID and GUIDClientID both hold
            // null, the flag copy is skipped because clientId is null, and the caller receives
            // null.
            if (clientId == null || TextUtils.isEmpty(clientId.getClientId())) {
                // No advertising id, fall back to ANDROID_ID
                ClientId androidClientId = (new AndroidClientID(this.context)).getClientId();

                if (androidClientId == null || TextUtils.isEmpty(androidClientId.getClientId())) {
                    ClientId guidClientId = (new GUIDClientID(this.context)).getClientId();

                    if( clientId != null )
                        guidClientId.setLimitAdTrackingEnabled(clientId.isLimitAdTrackingEnabled());

                    //notify the caller
                    this.listener.onClientIdReceived(guidClientId);
                } else {
                    //notify the caller
                    if( clientId != null )
                        androidClientId.setLimitAdTrackingEnabled(clientId.isLimitAdTrackingEnabled());
                    listener.onClientIdReceived(androidClientId);
                }
            } else {
                //notify the caller
                this.listener.onClientIdReceived(clientId);
            }
        }
    }
}
