/*
 * JSON body for the TB settings call, which Gson writes as the single key adblocker with value 1
 * or 0.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdBlockerRequest {

    @SerializedName("adblocker")
    @Expose
    private Integer adBlocker;

    public void setAdBlocker(Integer adBlocker) {
        this.adBlocker = adBlocker;
    }
}
