/*
 * JSON body for the MMS preference update, with its three fields written under the keys AdBlocker,
 * ProvisionId and UserId.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestModel {

    /**
     * Boxed Integer: Gson's default settings leave a null field out of the JSON, so a request
     * whose setter was never called has no AdBlocker key. Callers here send 1 for enabled and 0
     * for disabled.
     */
    @SerializedName("AdBlocker")
    @Expose
    private Integer adBlocker;
    @SerializedName("ProvisionId")
    @Expose
    private String provisionId;
    @SerializedName("UserId")
    @Expose
    private String userId;

    public Integer getAdBlocker() {
        return adBlocker;
    }

    public void setAdBlocker(Integer adBlocker) {
        this.adBlocker = adBlocker;
    }

    public String getProvisionId() {
        return provisionId;
    }

    public void setProvisionId(String provisionId) {
        this.provisionId = provisionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
