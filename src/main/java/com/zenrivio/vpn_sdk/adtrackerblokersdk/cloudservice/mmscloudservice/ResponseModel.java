package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON reply of the MMS update: whether the server stored the preference.
 */
public class ResponseModel {
    @SerializedName("Success")
    @Expose
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
