/*
 * Supplies a random UUID that persists across instances. The constructor reads it from shared
 * preferences through Utility and, when the stored value is empty, generates one and saves it
 * under the same key, so later instances read back the same value.
 */
package com.elmetor.analytics.clientid;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.clientid.constant.Constants;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.UUID;

public class GUIDClientID implements IClientID {

    private ClientId clientId;

    public GUIDClientID(Context context) {
        // With a null context nothing is read or saved, and getClientId returns null.
        if (context == null) {
            return;
        }

        String clientId = Utility.getStringDataFromSharedPref(context,
                Constants.SharedPreferenceKeys.SHARED_PREFERENCE_DB.value,
                Constants.SharedPreferenceKeys.GUID_CLIENT_ID.value);

        if (TextUtils.isEmpty(clientId)) {
            clientId = this.generateGuid();

            Utility.saveStringDataFromSharedPref(context,
                    Constants.SharedPreferenceKeys.SHARED_PREFERENCE_DB.value,
                    Constants.SharedPreferenceKeys.GUID_CLIENT_ID.value,
                    clientId);
        }

        this.clientId = new ClientId(clientId, Constants.ClientIdProviders.PROVIDER_GUID.value, false);
    }

    private String generateGuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public ClientId getClientId() {
        return this.clientId;
    }
}
