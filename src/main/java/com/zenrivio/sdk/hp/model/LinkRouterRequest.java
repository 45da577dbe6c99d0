/*
 * Gson request body that carries router data under the JSON key router_data.
 */
package com.zenrivio.sdk.hp.model;

import com.google.gson.annotations.SerializedName;

public class LinkRouterRequest {

    @SerializedName("router_data")
    public String router_data;

}
