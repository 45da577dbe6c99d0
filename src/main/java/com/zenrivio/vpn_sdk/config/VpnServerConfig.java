/*
 * Server settings read from a license file: two URLs, an auth token and an auth secret. Gson fills
 * the fields by the JSON names in @SerializedName, and a key that is absent leaves its getter
 * returning null.
 */
package com.zenrivio.vpn_sdk.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VpnServerConfig {
    public VpnServerConfig() {

    }

    @SerializedName("tb_url")
    @Expose
    private String tbUrl;
    @SerializedName("mms_url")
    @Expose
    private String mmsUrl;
    @SerializedName("mms_auth_token")
    @Expose
    private String mmsAuthToken;
    @SerializedName("tb_auth_secret")
    @Expose
    private String tbAuthSecret;

    public String getTbUrl() {
        return tbUrl;
    }

    public String getMmsUrl() {
        return mmsUrl;
    }

    public String getTbAuthSecret() {
        return tbAuthSecret;
    }

    public String getMmsAuthToken() {
        return mmsAuthToken;
    }

}
