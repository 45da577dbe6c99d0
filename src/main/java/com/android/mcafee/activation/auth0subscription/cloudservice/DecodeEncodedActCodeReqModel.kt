/*
 * Body for the code-Ref-Id lookup, sending the reference id under codeRefId.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class DecodeEncodedActCodeReqModel(@SerializedName("codeRefId")
                                        var codeRefId: String?)
