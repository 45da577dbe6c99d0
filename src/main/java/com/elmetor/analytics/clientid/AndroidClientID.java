/*
 * Reads the device's Settings.Secure.ANDROID_ID once, in the constructor, and wraps it as a
 * ClientId with provider PROVIDER_ANDROID_ID and the limit flag cleared.
 */
package com.elmetor.analytics.clientid;

import android.content.Context;
import android.provider.Settings;

import com.elmetor.analytics.clientid.constant.Constants;

/*
 * This class is used to get the android_id for the device.
 */

public class AndroidClientID implements IClientID {

    private ClientId clientId;

    public AndroidClientID(Context context) {
        if (context == null) {
            return;
        }

        // Any exception here leaves clientId null, as a null context does, so callers must check
        // getClientId for null.
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            this.clientId = new ClientId(androidId, Constants.ClientIdProviders.PROVIDER_ANDROID_ID.value, false);
        } catch (Exception e) {
            //do nothing
        }

    }

    @Override
    public ClientId getClientId() {
        return this.clientId;
    }
}
