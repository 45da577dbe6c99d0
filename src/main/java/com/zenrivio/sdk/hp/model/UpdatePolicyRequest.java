/*
 * Gson request body that sends a list of strings under the JSON key list.
 */
package com.zenrivio.sdk.hp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePolicyRequest {

    @SerializedName("list")
    public List<String> list;

}
