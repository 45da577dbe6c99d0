/*
 * Body for the strategy call, pairing a handle with its type; Gson writes them under the handle
 * and handle_type keys, either of which may be null.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class EntitlementStrategyRequestModel(@SerializedName("handle")
                                        var handle: String?,
                                          @SerializedName("handle_type")
                                        var handleType: String?)
