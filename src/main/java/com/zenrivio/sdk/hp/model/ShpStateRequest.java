/*
 * Gson request body that sends an agent status string as shp_agent_status.
 */
package com.zenrivio.sdk.hp.model;

import com.google.gson.annotations.SerializedName;

public class ShpStateRequest {

    @SerializedName("shp_agent_status")
    public String shp_agent_status;

}
