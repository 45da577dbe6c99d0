/*
 * Holds the context, user id and provision id that the ad-tracker-blocker services are built from;
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class ATBServiceParams {

    private Context context;
    private String userId;
    private String provisionId;

    public ATBServiceParams(Context context, String userId, String provisionId) {
        // Only the application context is stored, so a passed Activity is not held; a null context
        // throws here.
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.provisionId = provisionId;
    }

    public Context getContext() {
        return context;
    }

    public String getProvisionId() {
        return provisionId;
    }

    public String getUserId() {
        return userId;
    }
}
