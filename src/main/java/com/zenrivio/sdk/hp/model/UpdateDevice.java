/*
 * Gson request body that carries a device's name and type as JSON fields.
 */
package com.zenrivio.sdk.hp.model;

import com.google.gson.annotations.SerializedName;

public class UpdateDevice {

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

}
