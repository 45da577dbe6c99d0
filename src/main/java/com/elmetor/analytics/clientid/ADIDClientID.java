/*
 * Fetches the Google Play advertising ID on a worker thread started by the constructor and reports
 * the result once through ClientIDListener.onClientIdReceived, on that worker thread. A ClientId
 * with provider PROVIDER_ADID is always built: with the ID when one is available, with a null ID
 * and the limit flag set when the user limits ad tracking, and with a null ID and the flag cleared
 * when the lookup fails. getClientId returns null until the worker has assigned the result.
 */
package com.elmetor.analytics.clientid;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.elmetor.analytics.clientid.constant.Constants;

import java.io.IOException;

@SuppressWarnings("ALL")
public class ADIDClientID implements IClientID, Runnable {
    private Context context;

    private ClientId clientId;

    private ClientIDListener listener;

    public ADIDClientID(Context context, ClientIDListener listener) {
        // With a null context no thread starts, so the listener is never called.
        if (context == null) {
            return;
        }

        this.context = context;
        this.listener = listener;

        this.startFetching();
    }

    private void fetchAdvertisingId(Context context) {
        AdvertisingIdClient.Info info = null;

        try {
            //this method should be run on a separate thread
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException |
                GooglePlayServicesNotAvailableException |
                GooglePlayServicesRepairableException e) {
            //even if an exception occurs, we ignore it
            //since this is a best effort attempt.
        }

        // info stays null when getAdvertisingIdInfo throws one of the caught exceptions, and
        // control then falls through to the plain null-ID result below.
        if (info != null) {
            //id can be null if limit ad tracking is enabled
            if (!info.isLimitAdTrackingEnabled()) {
                String id = info.getId();

                if (!TextUtils.isEmpty(id)) {
                    this.clientId = new ClientId(id, Constants.ClientIdProviders.PROVIDER_ADID.value, false);
                } else {
                    this.clientId = new ClientId(null, Constants.ClientIdProviders.PROVIDER_ADID.value, false);
                }
            } else {
                clientId = new ClientId(null, Constants.ClientIdProviders.PROVIDER_ADID.value, true);
            }

            //notify the calling component
            if (this.listener != null) {
                this.listener.onClientIdReceived(this.clientId);
            }
            // Returning here keeps the failure path below from notifying the listener a second
            // time.
            return;
        }
        //we're unable to get the advertising id.
        clientId = new ClientId(null, Constants.ClientIdProviders.PROVIDER_ADID.value, false);

        //notify the calling component
        if (this.listener != null) {
            this.listener.onClientIdReceived(this.clientId);
        }
    }

    private void startFetching() {
        // Because the thread starts inside the constructor, run and the callback may happen before
        // the constructor's caller continues.
        new Thread(this).start();
    }

    @Override
    public ClientId getClientId() {
        return this.clientId;
    }

    @Override
    public void run() {
        this.fetchAdvertisingId(this.context);
    }
}
