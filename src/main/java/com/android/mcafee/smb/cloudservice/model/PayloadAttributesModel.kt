/*
 * Gson model for a payload's execution settings: the execution type and expiry as strings, plus
 * nested models read from "on_success", "on_failure" and "on_expiry". Only notifyMessage is
 * nullable, and it defaults to null.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class PayloadAttributesModel(@SerializedName("execution_type")
                    var executionType: String,
                    @SerializedName("execution_expiry")
                    var executionExpiry: String,
                    @SerializedName("notify_message")
                    var notifyMessage: NotifyMessageModel? = null,
                    @SerializedName("on_success")
                    var success: SuccessModel,
                    @SerializedName("on_failure")
                    var failure: FailureModel,
                    @SerializedName("on_expiry")
                    var expiry: ExpiryModel) {
    override fun toString(): String {
        // Nested values print through their own toString, so the failure, expiry and notify models
        // show their fields, and a null notifyMessage prints as "null".
        return "PayloadAttributesModel(executionType=$executionType, executionExpiry=$executionExpiry, " +
                "notifyMessage=$notifyMessage, success=$success, failure=$failure, expiry=$expiry)"
    }
}
