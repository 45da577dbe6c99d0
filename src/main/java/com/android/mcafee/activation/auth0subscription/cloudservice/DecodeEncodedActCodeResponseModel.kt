/*
 * Response of the code-Ref-Id lookup; code stays null when the JSON lacks it.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class DecodeEncodedActCodeResponseModel(@SerializedName("code")
                                        var code: String?)
