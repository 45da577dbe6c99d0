/*
 * Register response; Gson reads the provision_id key into provisionId, the only field here.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class CreateSubscriptionResponseModel(@SerializedName("provision_id")
                                           val provisionId: String)
